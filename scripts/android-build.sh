#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their
# classes where javac and surefire read them, and has Debian's aapt make R and target/resources.ap_.
set -euo pipefail
shopt -s inherit_errexit nullglob
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

extract() { # $1 = unpacked AAR folder, $2 = class folder
  [ -f "$1/classes.jar" ] && { unzip -qo "$1/classes.jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
  for jar in "$1"/libs/*.jar; do unzip -qo "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; done
}

res_args=()
for aar in "$T"/aar-files/main/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "$T/aar/$name"; unzip -qo "$aar" -d "$T/aar/$name"
  extract "$T/aar/$name" "$T/classes"
  [ -d "$T/aar/$name/res" ] && res_args+=(-S "$T/aar/$name/res")
done
for aar in "$T"/aar-files/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$T/aar-files/main/$name.aar" ] && continue
  rm -rf "$T/aar/$name"; unzip -qo "$aar" -d "$T/aar/$name"
  extract "$T/aar/$name" "$T/test-classes"
done

# Library packages whose classes refer to their own R (AARs ship no R classes).
packages=(android.support.compat android.support.coordinatorlayout android.support.design
  android.support.mediacompat android.support.transition android.support.v7.appcompat
  android.support.v7.cardview android.support.v7.recyclerview com.android.databinding.library
  com.android.databinding.library.baseAdapters com.google.android.gms.base com.google.android.gms.common
  com.zl.reik.dilatingdotsprogressbar de.hdodenhof.circleimageview in.srain.cube.views.ptr)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package com.quavilia --extra-packages "$extra"
