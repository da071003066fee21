#!/usr/bin/env bash
# Regenerate the flat AAR/JAR dependency list between the BEGIN/END generated markers in pom.xml
set -euo pipefail
cd "$(dirname "$0")/.."
MAIN=$(cat tools/roots-main.txt | tr "\n" " "); TEST=$(cat tools/roots-test.txt | tr "\n" " ")
python3 tools/aar-closure.py $MAIN > target-main.xml
python3 tools/aar-closure.py $MAIN $TEST > target-all.xml
grep -vxFf target-main.xml target-all.xml | sed 's#</dependency>#<scope>test</scope></dependency>#' > target-test.xml
# EUDI wallet-core and document-manager can't load (their org.multipaz is not served): stand-ins in stubs/ take their place
sed -i '/eudi-lib-android-wallet-core\|eudi-lib-android-wallet-document-manager/d' target-main.xml target-test.xml
# work-runtime-ktx 2.7.1 (pulled by a library) would overwrite work-runtime 2.10.0's own coroutine classes
sed -i '/<artifactId>work-runtime-ktx<\/artifactId>/d' target-main.xml target-test.xml
python3 - <<'PY'
import re
s=open('pom.xml').read(); main=open('target-main.xml').read(); test=open('target-test.xml').read()
s=re.sub(r'(<!-- BEGIN generated[^\n]*\n).*?(    <!-- END generated -->)', lambda m: m.group(1)+main+'    <!-- test-only part of the closure -->\n'+test+m.group(2), s, flags=re.S)
open('pom.xml','w').write(s)
PY
rm -f target-main.xml target-all.xml target-test.xml
