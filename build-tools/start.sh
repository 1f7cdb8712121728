#!/usr/bin/env bash
# Starts the app: PixelMainActivity under Robolectric with the stand-ins of stubs/ started, prints
# the texts on its screen and saves target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v "^\[" || true
test -f target/start-screen.png
