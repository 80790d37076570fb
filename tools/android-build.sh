#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR (transitive ones too) to target/aar/{main,test}.
#   1. unzip each AAR; its classes.jar (and libs/*.jar) go to target/classes (test AARs:
#      target/test-classes), which is on every compile and test class path Maven builds;
#   2. aapt (v1) links src/main/res + every AAR's res/ against the platform's framework-res.apk
#      into target/android/resources.ap_ (manifest, resources.arsc, compiled XML, assets) and
#      writes R.java for the app package and for each library package that has resources.
# Usage: android-build.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail

base=$1
out=$2
pkg=$3
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v "$aapt" >/dev/null 2>&1 || [ ! -f "$framework" ]; then
  echo "android-build.sh: needs aapt and $framework (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

# ---- 1. AAR classes -------------------------------------------------------------------------
unpack_aars() { # $1: folder of .aar files  $2: classes folder to add their classes to
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2"
    done
  done
  # the jars' manifests are of no use here (META-INF/*.kotlin_module is: Kotlin needs it)
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_aars "$out/aar/main" "$out/classes"
unpack_aars "$out/aar/test" "$out/test-classes"

for dir in "$out"/aar/test/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "android-build.sh: WARNING: test-only AAR $(basename "$dir") has res/, not linked" >&2
  fi
done

# ---- 2. resources ---------------------------------------------------------------------------
manifest="$base/src/main/AndroidManifest.xml"
gen="$out/generated-sources/r"
android="$out/android"
rm -rf "$gen"
mkdir -p "$gen" "$android"

# aapt v1 rejects two things that aapt2 lets pass; rewrite them in the unpacked copies:
#  - a declare-styleable giving a framework attribute a format (ConstraintLayout 2.x:
#    <attr format="float" name="android:alpha"/> -> "Attribute android:alpha has already been
#    defined"): drop the format, it is the framework's attribute anyway;
#  - the short id form <id name="x"/> (lifecycle 2.3+, savedstate 1.1+: "Found tag id where item
#    is expected"): write it as <item type="id" name="x"/>.
for values in "$out"/aar/main/*/res/values*/*.xml; do
  [ -f "$values" ] || continue
  if grep -qE '<attr format="[^"]*" name="android:|<id name=' "$values"; then
    sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$values"
  fi
done

# -S order matters: the first directory wins where two define the same resource; the others are
# overlays (--auto-add-overlay adds what only they define). App first, then the libraries.
res_args=()
if [ -d "$base/src/main/res" ]; then
  res_args+=(-S "$base/src/main/res")
fi
declare -A lib_rtxt=()   # library package -> its R.txt file(s), one a line
for dir in "$out"/aar/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt is not empty has code that reads its own R class: generate it
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ] && [ "$p" != "$pkg" ]; then
      lib_rtxt[$p]="${lib_rtxt[$p]:+${lib_rtxt[$p]}$'\n'}$dir/R.txt"
    fi
  fi
done
# aapt v1 resolves @id/x only if x was declared before (aapt2 looks at the whole set): layouts
# that name an id before the view that has android:id="@+id/x" (Material 1.4) fail with "No
# resource found that matches the given name". Declare every @+id of every res folder up front, in
# a values file of an extra, last res folder.
ids_res="$android/ids-res"
rm -rf "$ids_res"
mkdir -p "$ids_res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${res_args[i]}" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids_res/values/ids.xml"
res_args+=(-S "$ids_res")

asset_args=()
if [ -d "$base/src/main/assets" ]; then
  asset_args+=(-A "$base/src/main/assets")
fi

"$aapt" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --custom-package "$pkg" \
  -J "$gen" \
  --output-text-symbols "$android" \
  -F "$android/resources.ap_"

# ---- 3. R classes of the libraries ------------------------------------------------------------
# Like the Android Gradle plugin: each library's R holds the names in its own R.txt, with the
# values the app got (target/android/R.txt). (aapt --extra-packages would write the app's whole
# R into every library package: 22 x 1.9 MB of Java here, slow for kotlinc and javac.)
gen_lib_r() { # $1: package  $2...: the R.txt of each library of that package
  local pkg_name=$1 dir="$gen/${1//.//}"
  shift
  mkdir -p "$dir"
  awk -v pkg="$pkg_name" '
    FNR == NR { app[$2 " " $3] = (($1 == "int[]") ? substr($0, index($0, "{")) : $4); next }
    {
      key = $2 " " $3
      if (seen[key]++) next
      # a name the library knew from an older dependency that the app no longer has: keep the
      # field (code that reads it gets Resources.NotFoundException, not NoSuchFieldError)
      if (!(key in app)) { missing = missing " " $2 "/" $3; app[key] = ($1 == "int[]") ? "{ }" : "0" }
      if (!($2 in body)) order[++ntypes] = $2
      body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", ($1 == "int[]") ? "final int[]" : "final int", $3, app[key])
    }
    END {
      print "/* Generated by tools/android-build.sh from the library R.txt and the app R.txt */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= ntypes; i++) {
        t = order[i]
        print "  public static final class " t " {\n    private " t "() {}"
        printf "%s", body[t]
        print "  }"
      }
      print "}"
      if (missing != "") print "android-build.sh: note: " pkg ".R names not linked (set to 0):" missing > "/dev/stderr"
    }' "$android/R.txt" "$@" > "$dir/R.java"
}
for p in "${!lib_rtxt[@]}"; do
  mapfile -t rtxt_files <<< "${lib_rtxt[$p]}"
  gen_lib_r "$p" "${rtxt_files[@]}"
done

echo "android-build.sh: linked $(( ${#res_args[@]} / 2 )) res folders; R for $pkg and ${#lib_rtxt[@]} library packages"

# ---- 4. sources in the build ------------------------------------------------------------------
# src/main/java and stubs/java, less the files that tools/excluded-sources.txt lists (one path a
# line, relative to the project; '#' starts a comment; README.md says why each stays out).
src="$out/src-in-build"
rm -rf "$src"
mkdir -p "$src"
cp -a "$base/src/main/java/." "$src/"
if [ -d "$base/stubs/java" ]; then
  cp -a "$base/stubs/java/." "$src/"
fi
if [ -f "$base/tools/excluded-sources.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/tools/excluded-sources.txt" | while read -r path; do
    [ -n "$path" ] || continue
    path=${path#src/main/java/}
    path=${path#stubs/java/}
    rm -rf "${src:?}/$path"
  done
fi
