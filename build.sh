#!/bin/sh
set -e
mkdir -p target/lib
lib() { ln -sf "$(gcc -print-file-name=lib$2)" target/lib/lib$1.so; }
lib c++_shared c++.so.1
lib mmcrypto crypto.so
lib mmssl ssl.so
lib protobuf protobuf.so
jdk=$(dirname $(readlink -f /usr/bin/javac))/../include
gcc -shared -fPIC -I$jdk -I$jdk/linux -o target/lib/libmmenc.so src/main/cpp/mmenc.c -lcrypto
LD_LIBRARY_PATH=target/lib mvn -B test
