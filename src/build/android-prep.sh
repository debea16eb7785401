#!/usr/bin/env bash
# Runs inside `mvn` (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied every
# AAR to target/aars/{main,test}/<artifactId>-<version>.aar. It
#  0. copies the sources that the build compiles (src/main/java and the stand-ins in stubs/, less the files named
#     in src/build/leave-out.txt) to target/build-src, the module's source directory;
#  1. unpacks the AARs and unzips each classes.jar (and libs/*.jar) into target/classes (test-only AARs: into
#     target/test-classes), which Maven already puts on the kotlinc, javac and Surefire class paths;
#  2. makes the AARs' res/ folders readable by aapt1 (aapt1-compat.pl) and runs Debian's aapt over
#     src/main/res + every AAR res/ -> R.java for the app, for `app` and `app.system` and for each library package,
#     and target/resources.ap_ (the compiled resources that Robolectric loads);
#  3. compiles the R classes straight into target/classes.
# Usage: android-prep.sh BASEDIR ANDROID_ALL_JAR
set -euo pipefail
base=$(cd "$1" && pwd)
android_all=$2
out=$base/target
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$out/generated-sources/r
stamp=$out/android-prep.stamp

# 0. sources: always copied anew, so a file taken off the leave-out list is compiled at once
src=$out/build-src
rm -rf "$src" && mkdir -p "$src"
for root in src/main/java stubs/java stubs/server/java; do
  if [ -d "$base/$root" ]; then cp -rp "$base/$root/." "$src/"; fi
done
if [ -f "$base/src/build/leave-out.txt" ]; then
  { grep -v '^\s*\(#\|$\)' "$base/src/build/leave-out.txt" || true; } | sed 's#^\(src/main/java\|stubs/java\|stubs/server/java\)/##' |
    while IFS= read -r f; do rm -f "$src/$f"; done
fi

# nothing more to do when no resource input is newer than the last run (mvn clean removes the stamp)
inputs=(); for p in pom.xml src/main/AndroidManifest.xml src/main/res src/main/assets src/build/android-prep.sh src/build/aapt1-compat.pl; do
  if [ -e "$base/$p" ]; then inputs+=("$base/$p"); fi
done
if [ -f "$stamp" ] && [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  # the app's classes from the last run go (library and R classes are older than the stamp), so a file put on
  # the leave-out list leaves no class behind
  find "$out/classes" "$out/test-classes" -name '*.class' -newer "$stamp" -delete
  rm -rf "$out/maven-status"
  echo "android-prep: resources up to date"; exit 0
fi
rm -f "$stamp"
rm -rf "$out/classes" "$out/test-classes"
# R ids may change: make maven-compiler-plugin recompile all Java sources (javac inlines R constants)
rm -rf "$out/maven-status"
# aapt, without the "ResourceType W ... entry count inconsistent" lines that the second 'android' package causes
aapt1() { local rc=0; aapt "$@" > "$out/aapt.log" 2>&1 || rc=$?; grep -v '^ResourceType W' "$out/aapt.log" || true; return $rc; }
mkdir -p "$out/classes" "$out/test-classes"
rm -rf "$gen" && mkdir -p "$gen"

libres=(); libassets=(); pkgs=(app app.system com.mapbox.maps)   # R classes the code imports beside the app's own
for scope in main test; do
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  for a in "$out/aars/$scope"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d" && unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libres+=("$d/res"); fi
    if [ -d "$d/assets" ]; then libassets+=(-A "$d/assets"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done

# the app's own res/ is copied, never changed in place
rm -rf "$out/app-res" && mkdir -p "$out/app-res"
if [ -d "$base/src/main/res" ]; then cp -r "$base/src/main/res/." "$out/app-res/"; fi
perl "$base/src/build/aapt1-compat.pl" "$out/app-res" "${libres[@]}"

# framework-res.apk is API 29; attrs added later (e.g. android:lStar, used by androidx.core's values) are given to
# aapt in a second, generated 'android' package that defines them with their real ids, read from android-all.
extra=$out/android-extra
rm -rf "$extra" && mkdir -p "$extra/res/values"
aapt dump resources "$fw" 2>/dev/null | sed -n 's/.*spec resource 0x01[0-9a-f]* android:^\{0,1\}attr[-a-z]*\/\([A-Za-z0-9_]*\).*/\1/p' > "$extra/known-attrs.txt"
javap -constants -cp "$android_all" 'android.R$attr' | perl -ne '
  BEGIN { open my $k, "<", shift @ARGV or die; %known = map { chomp; $_ => 1 } <$k>; print "<resources>\n" }
  printf "  <attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $1, $2
    if /int (\w+) = (\d+);/ && !$known{$1};
  END { print "</resources>\n" }' "$extra/known-attrs.txt" > "$extra/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$extra/AndroidManifest.xml"
aapt1 package -f -x -M "$extra/AndroidManifest.xml" -S "$extra/res" -I "$fw" -F "$extra/android-extra.apk"

res=(-S "$out/app-res"); for r in "${libres[@]}"; do res+=(-S "$r"); done
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt1 package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" -I "$extra/android-extra.apk" "${res[@]}" "${assets[@]}" "${libassets[@]}" \
  -J "$gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$out/resources.ap_"

find "$gen" -name R.java > "$out/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$out/classes" @"$out/r-sources.txt"
touch "$stamp"
