#!/usr/bin/env bash
# Packages the resources with aapt, compiles R, and tests that aapt gives every resource R's number.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target
mkdir -p target/gen target/classes target/gen-classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/program.apk
javac -d target/classes src/main/java/com/synezo/unblocktheball/R.java
javac -d target/gen-classes target/gen/R.java
classes=$(cd target/classes && ls com/synezo/unblocktheball/R\$*.class | sed 's/\.class$//')
for d in classes gen-classes; do
    javap -constants -cp target/$d $classes | awk '/ class /{c=$(NF-1)} / static final int /{print c, $0}' | sort > target/$d.txt
done
diff target/classes.txt target/gen-classes.txt
echo "R: all $(wc -l < target/classes.txt) int constants match aapt's"
