#!/bin/sh
# Runs the jobs in the stand-in server and checks what it prints.
cd "$(dirname "$0")/../.." || exit 1
pass=0 fail=0
check() {
	name=$1; shift
	if "$@"; then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAILED: $name"; fi
}
run() { stubs/server 64 alice:wild.use,wildreload.use bob >target/out; }
has() { grep -qE "$1" target/out; }
count() { grep -c "$1" target/out; }

rm -rf plugins
printf 'console wild\nconsole wildreload\nalice wild\nalice wild\nbob wild\nbob wildreload\n' | run
check "config.yml" [ "$(grep -c ': ' plugins/WildTp/config.yml)" = 10 ]
check "/wild lands" has '^\[alice\] is now at (1[0-9]|2[0-4])..\.0 65\.0 (1[5-9]|2.|3[0-4])..\.0$'
check "/wild tells" has 'You went [0-9.]+ blocks, alice'
check "cooldown" has 'Wait [0-9]+ seconds, alice'
check "wild.use" has '/wild, bob'
check "wildreload.use" has '/wildreload, bob'
check "console" [ "$(count console)" = 0 ]

rm -rf plugins
{
	until [ -s plugins/WildTp/config.yml ]; do sleep 0.1; done
	sed -i 's/%\./%!/; s/Cooldown: true/Cooldown: false/' plugins/WildTp/config.yml
	printf 'bob wildreload\nalice wildreload\nalice wild\nalice wild\n'
} | run
check "/wildreload" [ "$(count 'by alice!')" = 3 ]
check "reload refused" has 'reload, bob\.'
check "no cooldown" [ "$(count 'alice\] is now')" = 2 ]

echo alice wild | timeout 9 stubs/server -1 alice:wild.use
check "void" [ $? = 0 ]

echo "$pass passed, $fail failed"
[ $fail = 0 ]
