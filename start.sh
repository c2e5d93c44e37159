#!/usr/bin/env bash
# Starts the mod as the game would: ./start.sh FOLDER [MODS]
# FOLDER is served by the stand-in of the mod platform's servers (stubs/modplatform); MODS is the
# "ltmmod" list (names, http URLs or .zip/.jar paths, ";" between them); without it the mod's own
# dialog asks. The player's actions are read from standard input, one a line.
set -euo pipefail
folder=$(realpath "${1:?usage: ./start.sh FOLDER [MODS]}")
cd "$(dirname "$0")"
mvn -q -B -Dstyle.color=never -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
classpath="target/classes:$(cat target/classpath.txt)"

run=$(mktemp -d)
keytool -genkeypair -alias platform -keyalg RSA -dname CN=mod.assets.example -ext SAN=dns:mod.assets.example \
    -validity 2 -storetype PKCS12 -keystore "$run/server.p12" -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -alias platform -keystore "$run/server.p12" -storepass changeit -file "$run/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias platform -file "$run/server.crt" -storetype PKCS12 -keystore "$run/trust.p12" -storepass changeit 2>/dev/null
echo "127.0.0.1 mod.modplatform.example staging.modplatform.example mod.assets.example" > "$run/hosts"

java -cp "$classpath" modplatform.PlatformServer "$folder" 80 443 "$run/server.p12" changeit &
server=$!
trap 'kill $server 2>/dev/null; rm -rf "$run"' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; do kill -0 $server; sleep 0.2; done

java -cp "$classpath" -Djdk.net.hosts.file="$run/hosts" -Djavax.net.ssl.trustStore="$run/trust.p12" \
    -Djavax.net.ssl.trustStorePassword=changeit ${2:+"-Dltmmod=$2"} ${JAVA_OPTS:-} \
    net.minecraft.client.main.Main com.seldeto.SeldeTo
