#!/usr/bin/env bash
# Stand-in for the app's servers, written for this project: makes the self-signed certificate of the
# HTTPS stand-in (SAN app-server.example) with keytool, and a trust store holding it for the JVM that
# runs the app. Run by Maven (generate-test-resources); skips when both files are there.
#   make-cert.sh [output folder, default target/stubs] [password, default stubpass]
set -euo pipefail
cd "$(dirname "$0")/../.."
OUT=${1:-target/stubs}
PASS=${2:-stubpass}
KEYTOOL=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
if [ -f "$OUT/server.p12" ] && [ -f "$OUT/truststore.p12" ]; then
  exit 0
fi
mkdir -p "$OUT"
rm -f "$OUT/server.p12" "$OUT/truststore.p12" "$OUT/server.crt"
"$KEYTOOL" -genkeypair -alias app-server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=app-server.example, O=Stand-in" \
  -ext "SAN=dns:app-server.example,dns:ads.host.example,dns:localhost,ip:127.0.0.1" \
  -keystore "$OUT/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS"
"$KEYTOOL" -exportcert -rfc -alias app-server -keystore "$OUT/server.p12" -storetype PKCS12 \
  -storepass "$PASS" -file "$OUT/server.crt"
"$KEYTOOL" -importcert -noprompt -alias app-server -file "$OUT/server.crt" \
  -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass "$PASS"
echo "made $OUT/server.p12 and $OUT/truststore.p12"
