#!/usr/bin/env bash
# Starts the app the way its launcher does, under Robolectric, and prints what each screen shows.
# With "main", it taps the intro's button and goes on into the main screen.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start.into="${1:-}"
