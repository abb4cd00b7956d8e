#!/usr/bin/env bash
# Unpacks the AARs into target/classes for javac and runs aapt over the app's and the AARs' resources
# (see ../shared/BUILD.md). Called by Maven at generate-sources.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aar-unpacked $t/generated-sources/aapt
res=() pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes -x 'META-INF/*'; done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J $t/generated-sources/aapt \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_

# The synthesizer engine's stand-in (stubs/native/synth.c) as target/native/libsynth.so,
# built here for this machine's architecture; surefire's java.library.path points at target/native.
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $t/native
if [ ! -f $t/native/libsynth.so ] || [ stubs/native/synth.c -nt $t/native/libsynth.so ]; then
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o $t/native/libsynth.so stubs/native/synth.c
fi
