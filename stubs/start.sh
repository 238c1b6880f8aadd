#!/usr/bin/env bash
# Start command: builds the app, runs the backend stand-in as its own process, then starts the app from its launcher
# under Robolectric (stubs/device/device/StartApp.java) against it.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8765}
mvn -q test-compile
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" backend.Backend "$port" &
server=$!
trap 'kill $server' EXIT
sleep 2
mvn -q surefire:test -Dtest=StartApp -Dyhb.endpoint="http://127.0.0.1:$port/"
