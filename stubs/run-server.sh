#!/usr/bin/env bash
# Starts the server stand-in alone on 127.0.0.1 (port: the first argument, default 8080).
set -euo pipefail
cd "$(dirname "$0")/.."
gson=~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
[ -f "$gson" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
out=target/stub-server
mkdir -p "$out"
javac -nowarn -d "$out" -cp "$gson" stubs/server/java/com/gartetro/stub/*.java
exec java -cp "$out:$gson" com.gartetro.stub.StubServer "${1:-8080}"
