#!/usr/bin/env bash
# Starts the app: PixelMainActivity under Robolectric with the stand-ins of stubs/ started, prints
# the texts on its screen and saves target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
log=$(mktemp)
if ! mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false > "$log" 2>&1; then
    tail -60 "$log"
    exit 1
fi
sed -n '/=== Screen texts ===/,/=== Picture/p' "$log"
