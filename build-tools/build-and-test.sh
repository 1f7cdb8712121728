#!/usr/bin/env bash
# Builds the app and runs all tests from a clean checkout; installs Debian's aapt and
# android-framework-res first when they are missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B clean test "$@"
