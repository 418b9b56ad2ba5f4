#!/usr/bin/env bash
# The start command (README): builds the app and runs it under Robolectric over a folder of audio
# files, as host.Start describes. Usage: ./run.sh <folder of audio files>
set -euo pipefail
cd "$(dirname "$0")"
music=$(cd "${1:?usage: ./run.sh <folder of audio files>}" && pwd)
JAVA_HOME=$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -n1)
export JAVA_HOME
log=$(mktemp)
mvn -B -o -q test-compile dependency:build-classpath -Dmdep.includeScope=test \
    -Dmdep.outputFile=target/host.classpath >"$log" 2>&1 || { cat "$log"; exit 1; }
rm -f "$log"
exec "$JAVA_HOME/bin/java" -Drobolectric.usePreinstrumentedJars=false --enable-native-access=ALL-UNNAMED \
    -Dhost.music="$music" -cp "target/test-classes:target/classes:$(cat target/host.classpath)" host.Start
