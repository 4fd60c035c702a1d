#!/usr/bin/env bash
# ./run.sh test  - installs what is missing, builds and runs all tests
# ./run.sh start - starts MainActivity in its host (Robolectric), prints its visible texts, writes target/screen.png
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip
fi
case "${1:-test}" in
  test)  mvn -B test ;;
  start) mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false ;;
  *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
