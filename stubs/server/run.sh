#!/usr/bin/env bash
# Stand-in for the app's servers, written for this project: starts the stand-ins by hand, in the
# foreground, with the JDK only (no Maven): makes the certificate if needed, compiles, runs.
set -euo pipefail
cd "$(dirname "$0")/../.."
bash stubs/server/make-cert.sh target/stubs
mkdir -p target/stubs/classes
javac -d target/stubs/classes stubs/server/java/com/quavilia/stubserver/*.java
exec java -cp target/stubs/classes com.quavilia.stubserver.StubServers "$@"
