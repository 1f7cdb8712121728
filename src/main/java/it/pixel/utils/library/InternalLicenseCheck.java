/*
 * Checks at runtime that the app is signed with an expected certificate and that none of a fixed
 * set of packages is installed, and finishes the Activity and reports to Firebase Crashlytics when
 * a check fails. checkLicense is the entry point: it checks installed packages first and runs
 * lvlValid only when none is found. lvlValid reads the signing certificate two ways, directly
 * through PackageManager and by reflection on method names built from scrambled string constants,
 * and it inspects stack traces of exceptions it throws itself. Every step appends to the shared
 * static resultLicenseCheck buffer, and only getApkData clears it, so reports grow across calls. A
 * failed check shows a non-cancelable dialog and also schedules finishing the Activity five
 * seconds later through the caller's Handler.
 */
package it.pixel.utils.library;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pixel.utils.exception.ForbiddenToolsInstalledException;
import it.pixel.utils.exception.InvalidLicenseException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class InternalLicenseCheck {


    /**
     * Shared report text. Each check appends a marker, value or error message to it. lvlValid
     * never resets it, so a second run also carries the text of earlier runs. It is sent to
     * Crashlytics on failure.
     */
    private static String resultLicenseCheck = "";

    /**
     * When a listed package is present, lvlValid is skipped entirely, and only the dialog's OK or
     * dismiss path finishes the Activity. The handler is used only by lvlValid, to post the
     * delayed finish.
     */
    public static void checkLicense(final Activity activity, final Handler handler) {
        if (checkLuckyPatcher(activity)) {
            //Lucky Patcher found, forbidden application installed, exit
            Utils.show(Utils.buildMaterialDialog(activity).title("Error")
                    .content("Lucky Patcher must be uninstalled in order start Pixel.")
                    .positiveText(android.R.string.ok).cancelable(false)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        // The dialog is not cancelable, so OK and dismiss are its ways out, and
                        // both lead to the same shutdown.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            killApplicationForForbiddenTool(activity);
                        }
                    })
                    .onPositive(
                            (dialog, which) -> killApplicationForForbiddenTool(activity)));
        } else {
            lvlValid(activity, handler);
        }
    }

    /**
     * Returns true when PackageManager knows the package. A missing package makes
     * getApplicationInfo throw, and any exception is mapped to false, so errors count as not
     * installed.
     */
    private static boolean packageExists(Context activity, String targetPackage) {
        try {
            return activity.getPackageManager().getApplicationInfo(targetPackage, 0) != null;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Tests three fixed package names in order and stops at the first hit. The result is true if
     * any of them is installed.
     */
    private static boolean checkLuckyPatcher(Context activity) {
        if (packageExists(activity, "com.dimonvideo.luckypatcher"))
            return true;
        else if (packageExists(activity, "com.chelpus.lackypatch"))
            return true;
        else
            return packageExists(activity, "com.android.vending.billing.InAppBillingService.LOCK");
    }

    /**
     * Throws and catches at once so that Crashlytics records a throwable with a real stack trace.
     * It then ends only this Activity through finish, not the whole process.
     */
    private static void killApplicationForForbiddenTool(Activity activity) {
        try {
            throw new ForbiddenToolsInstalledException("Lucky Patcher must be uninstalled in order start Pixel.");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        activity.finish();
    }

    @Deprecated
    public static void killCurrentProcess() {
        // Kills the calling process by its own pid. Nothing in this class calls it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Does nothing when result is true. On false it shows a non-cancelable dialog, and OK or
     * dismiss records resultLicense through message and finishes the Activity. lvlValid's delayed
     * runnable does the same, so the report can be recorded more than once.
     */
    private static void invalidLicensePopup(final Activity activity, boolean result, final String resultLicense) {
        if (!result) {
            Utils.show(Utils.buildMaterialDialog(activity).title("Invalid License")
                    .content("Invalid license. Please do not use cracked apk or application downloaded from alternative market. If you have a valid license and need support, please contact me at support@player-app.example")
                    .positiveText(android.R.string.ok)
                    .cancelable(false)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            message(resultLicense);
                            activity.finish();
                        }
                    })
                    .onPositive(
                            (dialog, which) -> {
                                message(resultLicense);
                                activity.finish();
                            }));
        }
    }

    /**
     * resultLicense starts true, and each of the checks below can clear it. It is then acted on
     * once at the end.
     */
    private static void lvlValid(Activity activity, Handler handler) {
        boolean resultLicense = true;
        // Start time for the elapsed milliseconds appended just before the result is acted on.
        Long tsLong = System.currentTimeMillis();
        // An empty string comes back on failure, and it cannot match the prefix test below, so a
        // read error counts as a failed check.
        String publicKey = getSignatureStandard(activity, "", null, null);
        InternalLicenseCheck.resultLicenseCheck += "nqzuiixx : " + publicKey + "\n";
        // Accepts the certificate only if its hex text starts and ends with the fixed fragments.
        // The characters in between are not compared.
        if (publicKey.startsWith("308201a930820112a0030201020204541daf03300d06092a864886f70d01010505003019311730150603550403130e4e69636f6c612043616665727261301e170d31343") &&
                publicKey.endsWith("830b2a39408513991618fa3c7b0203010001300d06092a864886f70d0101050500038181003c112eb1ee6f0d299d55fef5477d9bf0efa8ca09f1eee687115f013b72eb181eef4faa104381cb6d5025f4c97ab7da20b515f5f826630520be09ef4f52a33d326b40816ea967bb2d8c410d1848b48bc3217965b796363d960a2c8a3962abcae065eae7b12b579687568ecad809e36100a7e78b08d855b76c8f6ffc793462272f")) {
            InternalLicenseCheck.resultLicenseCheck += "xzquw kwvbzwttw ombAqovibczmAbivlizl ackkmaaw;\n\n";

        } else {
            resultLicense = false;
            InternalLicenseCheck.resultLicenseCheck += "xzquw kwvbzwttw ombAqovibczmAbivlizl nittqbw;\n\n";
        }
        // A second read of the same certificate through reflection, compared against the same
        // fragments. A mismatch in either read fails the license.
        String publicKeySecondCheck = getSignatureWithReflection(activity,
                "2r22e2z2g2z2a2z2n2z2a2z2M2z2e2z2g2z2a2z2k2z2c2z2a2z2P2z2t2z2e2z2g2z","4z4o4z4f4z4nz4I4z4e4z4g4z4a4z4kz4c4z4a444z4P4z4t4z4e4z4g4z4",
                "6z6s6z6e6z6r6z6u6z6t6az6n6z6z666gz6i6z66s6z6");
        if (publicKeySecondCheck.startsWith("308201a930820112a0030201020204541daf03300d06092a864886f70d01010505003019311730150603550403130e4e69636f6c612043616665727261301e170d31343") &&
                publicKeySecondCheck.endsWith("830b2a39408513991618fa3c7b0203010001300d06092a864886f70d0101050500038181003c112eb1ee6f0d299d55fef5477d9bf0efa8ca09f1eee687115f013b72eb181eef4faa104381cb6d5025f4c97ab7da20b515f5f826630520be09ef4f52a33d326b40816ea967bb2d8c410d1848b48bc3217965b796363d960a2c8a3962abcae065eae7b12b579687568ecad809e36100a7e78b08d855b76c8f6ffc793462272f")) {
            InternalLicenseCheck.resultLicenseCheck += "amkwvlw kwvbzwttw ombAqovibczmEqbpZmntmkbqwv ackkmaaw;\n\n";
        } else {
            InternalLicenseCheck.resultLicenseCheck += "aamkwvlw kwvbzwttw ombAqovibczmEqbpZmntmkbqwv nittqbw;\n\n";
            resultLicense = false;
        }
        // Throws and catches at once to read the line number recorded for the throw in this
        // method's own frame.
        try {
            throw new RuntimeException();
        } catch (Exception e) {
            // When the recorded number equals this constant, only a marker is appended and
            // resultLicense keeps its value.
            int lineUnlicensed = 294;
            if (e.getStackTrace()[0].getLineNumber() == lineUnlicensed) {
                InternalLicenseCheck.resultLicenseCheck += "bmzhw kpmks vmaacvi tqvmi uwlqnqkibi\n\n";
            } else {
                // A positive number that differs from the constant fails the license. A
                // non-positive number, as reported when no line information is present, sets
                // resultLicense back to true, which overrides a failure from either signature
                // check.
                if (e.getStackTrace()[0].getLineNumber() > 0) {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException(String.format(Locale.getDefault(), "error, line number is %d", e.getStackTrace()[0].getLineNumber())));
                    resultLicense = false;
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException(String.format(Locale.getDefault(), "error, line number is %d", e.getStackTrace()[0].getLineNumber())));
                    resultLicense = true;
                }
                // Appends the number, then each frame as class,method,line, with frames separated
                // by " * ".
                InternalLicenseCheck.resultLicenseCheck += "bmzhw kpmks nittqbw, tqvmi " + e.getStackTrace()[0].getLineNumber() + " \n";
                for (StackTraceElement element : e.getStackTrace()) {
                    InternalLicenseCheck.resultLicenseCheck += element.getClassName() + "," + element.getMethodName() + "," + element.getLineNumber() + " * ";
                }
            }
        }
        // The same package check that checkLicense runs. It is repeated here so that its result is
        // part of this report.
        if (checkLuckyPatcher(activity)) {
            InternalLicenseCheck.resultLicenseCheck += "TcksgXibkpmz qvabittibw\n\n ";
            resultLicense = false;
        } else {
            InternalLicenseCheck.resultLicenseCheck += "TcksgXibkpmz vwv qvabittibw\n\n";
        }
        try {
            // The marker is appended before the call because the call is expected to throw, so
            // nothing after it inside the try adds text.
            InternalLicenseCheck.resultLicenseCheck += "ctbzquw kwvbzwttw ombNismAqovibczmEqbpZmntmkbqwv : ";
            getFakeSignatureWithReflection(activity,
                    "2r22e2z2g2z2a2z2n2z2a2z2M2z2e2z2g2z2a2z2k2z2c2z2a2z2P2z2t2z2e2z2g2z", "4z4o4z4f4z4nz4I4z4e4z4g4z4a4z4kz4c4z4a444z4P4z4t4z4e4z4g4z4",
                    "6z6s6z6e6z6r6z6u6z6t6az6n6z6z666gz6i6z66s6z6");
        } catch (Exception e) {
            // The license fails only when the top frame of the exception is in another class, for
            // example when a reflective lookup throws from a platform frame. A
            // NullPointerException raised in this class passes.
            if (!e.getStackTrace()[0].getClassName().equals(InternalLicenseCheck.class.getName())) {
                InternalLicenseCheck.resultLicenseCheck += "nittqbw, ti ktiaam è = " + e.getStackTrace()[0].getClassName() + " - " + InternalLicenseCheck.class.getName() + "\n";
                resultLicense = false;
            }
            InternalLicenseCheck.resultLicenseCheck += "stacktrace : \n";
            // Appends the class of every frame, separated by " - ", whether or not the check
            // failed.
            for (StackTraceElement el : e.getStackTrace()) {
                InternalLicenseCheck.resultLicenseCheck += el.getClassName() + " - ";
            }
        }
        // Elapsed wall-clock time in milliseconds for all checks above.
        Long totalTime = System.currentTimeMillis() - tsLong;
        InternalLicenseCheck.resultLicenseCheck += "total time : " + totalTime;

        // Shows the dialog only when resultLicense is false.
        invalidLicensePopup(activity, resultLicense, resultLicenseCheck);
        // On failure the report is logged as a Crashlytics breadcrumb. A runnable is also posted
        // that records the report and finishes the Activity after 5000 ms, whatever the user does
        // with the dialog.
        if (!resultLicense) {
            FirebaseCrashlytics.getInstance().log(resultLicenseCheck);
            // Stop the activity
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InternalLicenseCheck.message(resultLicenseCheck);
                    activity.finish();
                }
            }, 5000L);
        }
    }

    /**
     * InvalidLicenseException must be unchecked, because only RuntimeException is caught and the
     * method declares nothing. The report becomes the exception message, and it is recorded
     * without being rethrown.
     */
    private static void message(final String resultLicenseCheck) {
        try {
            throw new InvalidLicenseException(resultLicenseCheck);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Diagnostic variant that first clears the buffer, then repeats both signature reads. For each
     * read it appends OK or KO together with the raw value, and it never finishes the Activity.
     */
    @Deprecated
    public static void getApkData(Context activity, Handler handler) {
        InternalLicenseCheck.resultLicenseCheck = "";
        String publicKey = getSignatureStandard(activity, "", null, null);
        if (publicKey.startsWith("308201a930820112a0030201020204541daf03300d06092a864886f70d01010505003019311730150603550403130e4e69636f6c612043616665727261301e170d31343") &&
                publicKey.endsWith("830b2a39408513991618fa3c7b0203010001300d06092a864886f70d0101050500038181003c112eb1ee6f0d299d55fef5477d9bf0efa8ca09f1eee687115f013b72eb181eef4faa104381cb6d5025f4c97ab7da20b515f5f826630520be09ef4f52a33d326b40816ea967bb2d8c410d1848b48bc3217965b796363d960a2c8a3962abcae065eae7b12b579687568ecad809e36100a7e78b08d855b76c8f6ffc793462272f")) {

            InternalLicenseCheck.resultLicenseCheck += "first check getSignatureStandard is OK;\n";
            InternalLicenseCheck.resultLicenseCheck += "signatures : " + publicKey + "\n";

        } else {
            InternalLicenseCheck.resultLicenseCheck += "first check getSignatureStandard is KO;\n";
            InternalLicenseCheck.resultLicenseCheck += "signatures : " + publicKey + "\n";
        }
        String publicKeySecondCheck = getSignatureWithReflection(activity,
                "2r22e2z2g2z2a2z2n2z2a2z2M2z2e2z2g2z2a2z2k2z2c2z2a2z2P2z2t2z2e2z2g2z",
                "4z4o4z4f4z4nz4I4z4e4z4g4z4a4z4kz4c4z4a444z4P4z4t4z4e4z4g4z4",
                "6z6s6z6e6z6r6z6u6z6t6az6n6z6z666gz6i6z66s6z6");
        if (publicKeySecondCheck.startsWith("308201a930820112a0030201020204541daf03300d06092a864886f70d01010505003019311730150603550403130e4e69636f6c612043616665727261301e170d31343") &&
                publicKeySecondCheck.endsWith("830b2a39408513991618fa3c7b0203010001300d06092a864886f70d0101050500038181003c112eb1ee6f0d299d55fef5477d9bf0efa8ca09f1eee687115f013b72eb181eef4faa104381cb6d5025f4c97ab7da20b515f5f826630520be09ef4f52a33d326b40816ea967bb2d8c410d1848b48bc3217965b796363d960a2c8a3962abcae065eae7b12b579687568ecad809e36100a7e78b08d855b76c8f6ffc793462272f")) {

            InternalLicenseCheck.resultLicenseCheck += "second check getSignatureWithReflection is OK;\n";
            InternalLicenseCheck.resultLicenseCheck += "signatures : " + publicKeySecondCheck + "\n";
        } else {
            InternalLicenseCheck.resultLicenseCheck += "second check getSignatureWithReflection is KO;\n";
            InternalLicenseCheck.resultLicenseCheck += "signatures : " + publicKeySecondCheck + "\n";
        }
        try {
            // Thrown only so that a non-fatal event is recorded, with the buffered text already
            // logged as a breadcrumb.
            throw new InstantiationException();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(InternalLicenseCheck.resultLicenseCheck);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Removes every 'y' from the fixed string and reverses the rest, then looks up that public
     * no-arg method on o's class. A missing method throws NoSuchMethodException.
     */
    private static Object getMethodWithReflection3(Object o) throws Exception {
        return o.getClass().getMethod(new StringBuilder("ygynyiyryytyySysyrayhyCyoyyytyy"
                .replace("y", "")).reverse().toString());
    }

    /**
     * Removes 'z' and '4' from constant, reverses the rest, and looks up a public method taking a
     * String and an int.
     */
    private static Object getMethodWithReflection2(Object o, String constant, int c) throws Exception {
        Class<?>[] array = new Class<?>[2];
        array[0] = String.class;
        array[1] = Integer.TYPE;
        String s = new StringBuilder(constant.replace("z","").replace("4", "")).reverse().toString();
        return o.getClass().getMethod(s, array);
    }

    /**
     * Removes 'z' and '2' from constant, reverses the rest, and returns the public no-arg method
     * of that name.
     */
    private static Method getMethodWithReflection(Object o, String constant, int c) throws Exception {
        String s = new StringBuilder(constant.replace("z","").replace("2", "")).reverse().toString();
        return o.getClass().getMethod(s);
    }

    /**
     * Reads the first signing certificate of the running package as hex text through
     * Signature.toCharsString. Any exception, including an empty signatures array, returns an
     * empty string and appends the message.
     */
    private static String getSignatureStandard(Context activity, String result, android.content.pm.PackageManager pm, android.content.pm.PackageInfo packageInfo) {
        try {
            final PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_SIGNATURES);
            result = info.signatures[0].toCharsString();
        } catch (Exception e) {
            result = "";
            InternalLicenseCheck.resultLicenseCheck += "getSignatureStandard in error for=" + e.getMessage() + " ; ";
        }
        return result;
    }

    /**
     * Each reflective step takes its name from a strip-and-reverse of a constant and works on the
     * previous step's result. Any exception along the chain returns an empty string and appends
     * its message.
     */
    private static String getSignatureWithReflection(Object o, String method1, String method2, String field) {
        String result = "";
        try {
            Method getApplicationInfo = (Method) getMethodWithReflection(o, method1, 1);
            Object objectObtainedFromApplicationInfo = getApplicationInfo.invoke(o);
            Method getPackageArchiveInfo = (Method) getMethodWithReflection2(objectObtainedFromApplicationInfo, method2, 8);
            // The method name comes from removing every 'h' and reversing the rest. The toString
            // of that no-arg call's result becomes the String argument below, with 64 as the int.
            Object packageManagerObject = o.getClass().getMethod(new StringBuilder("hehmhahNheghahkhchhhhhahPhthehghh".replace("h", "")).reverse().toString()).invoke(o).toString();
            Object arrayObtainedFromPackageManager = getPackageArchiveInfo.invoke(objectObtainedFromApplicationInfo, packageManagerObject, 64);
            // The field name comes from removing 'z' and '6' and reversing the rest. The field
            // must be public, its value must be an array, and only element 0 is used.
            String field1 = new StringBuilder(field.replace("z", "").replace("6", "")).reverse().toString();
            Field getArray = arrayObtainedFromPackageManager.getClass().getField(field1);
            Object object = getArray.get(arrayObtainedFromPackageManager);
            Object[] objectObtained = (Object[]) object;
            Object packageName = objectObtained[0];
            // The string form of this no-arg call on element 0 is the value that lvlValid
            // compares.
            Method getPackageName = (Method) getMethodWithReflection3(packageName);
            Object publicKeyResultStr = getPackageName.invoke(packageName);
            result = publicKeyResultStr.toString();
        } catch (Exception e) {
            result = "";
            InternalLicenseCheck.resultLicenseCheck += "getSignatureWithReflection in error for=" + e.getMessage() + " ; ";
        }
        return result;
    }

    /**
     * Follows the same steps as getSignatureWithReflection, but it uses the Fake helpers and lets
     * every exception escape to lvlValid's catch.
     */
    private static String getFakeSignatureWithReflection(Object o, String method1, String method2, String field) throws Exception {
        // getMethodWithReflectionFake returns null whenever it returns normally. The invoke on the
        // next line therefore throws a NullPointerException from this class, which is the outcome
        // lvlValid's catch accepts.
        Method getApplicationInfo = getMethodWithReflectionFake(o, method1, 1);
        Object objectObtainedFromApplicationInfo = getApplicationInfo.invoke(o);
        Method getPackageArchiveInfo = getMethodWithReflectionFake2(objectObtainedFromApplicationInfo, method2, 8);
        Object packageManagerObject = o.getClass().getMethod(new StringBuilder("hehmhahNheghahkhchhhhhahPhthehghh".replace("h", "")).reverse().toString()).invoke(o).toString();
        Object arrayObtainedFromPackageManager = getPackageArchiveInfo.invoke(objectObtainedFromApplicationInfo, packageManagerObject, 64);
        String field1 = new StringBuilder(field.replace("z", "").replace("6", "")).reverse().toString();
        Field getArray = arrayObtainedFromPackageManager.getClass().getField(field1);
        Object object = getArray.get(arrayObtainedFromPackageManager);
        Object[] objectObtained = (Object[]) object;
        Object packageName = objectObtained[0];
        Method getPackageName = (Method) getMethodWithReflectionFake3(packageName);
        Object publicKeyResultStr = getPackageName.invoke(packageName);
        return publicKeyResultStr.toString();
    }

    /**
     * Only confirms that the method exists, since a missing method throws NoSuchMethodException
     * from a platform frame, and then returns null.
     */
    private static Method getMethodWithReflectionFake(Object o, String constant, int c) throws Exception {
        String s = new StringBuilder(constant.replace("z","").replace("2", "")).reverse().toString();
        o.getClass().getMethod(s);
        return null;
    }

    /**
     * Strips 'z' and '2', like getMethodWithReflectionFake, then does a no-arg lookup and returns
     * null.
     */
    private static Method getMethodWithReflectionFake2(Object o, String constant, int c) throws Exception {
        String s = new StringBuilder(constant.replace("z","").replace("2", "")).reverse().toString();
        o.getClass().getMethod(s);
        return null;
    }

    /**
     * Does the same existence-only lookup as getMethodWithReflection3, then returns null.
     */
    private static Object getMethodWithReflectionFake3(Object o) throws Exception {
        o.getClass().getMethod(new StringBuilder("ygynyiyryytyySysyrayhyCyoyyytyy"
                .replace("y", "")).reverse().toString());
        return null;
    }
}
