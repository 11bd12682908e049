#!/usr/bin/env bash
# Starts the app as a whole on this machine: the mosquitto broker (127.0.0.1:1883), the backend stand-in
# (stubs/backend, 127.0.0.1:8080), then the app from its launcher activity under Robolectric (AppHost).
# Argument: the seconds to run (none or 0: until stopped). Each screen is printed and left as a PNG in target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mosquitto -c src/test/resources/mosquitto.conf &
broker=$!
python3 stubs/backend/server.py &
backend=$!
trap 'kill $broker $backend 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dapp.seconds="${1:-0}"
