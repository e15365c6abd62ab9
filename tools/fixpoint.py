#!/usr/bin/env python3
"""Finds the largest set of sources under src/main/java that compiles (with stubs/ and the generated R
classes), by compiling everything and dropping the files that fail until nothing fails, and writes the
rest into pom.xml's sources-in-build excludes (between the 'fixpoint' markers) and their first error into
build-excluded.txt. Run after `mvn -q -o generate-sources`. Usage: python3 tools/fixpoint.py [--dry]"""
import glob, os, re, shutil, subprocess, sys
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, tmp = root + '/src/main/java', root + '/target/fixpoint'
m2 = os.path.expanduser('~/.m2/repository')
os.makedirs(tmp, exist_ok=True)
subprocess.run(['mvn', '-q', '-o', '-B', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=' + tmp + '/cp.txt'], cwd=root, check=True, capture_output=True)
cp = open(tmp + '/cp.txt').read().strip() + ':' + root + '/target/aar-classes'
kjars = []
for pat in ['kotlin/kotlin-compiler-embeddable/2.2.21/*.jar', 'kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
            'kotlin/kotlin-script-runtime/2.2.21/*.jar', 'kotlin/kotlin-daemon-embeddable/2.2.21/*.jar',
            'kotlin/kotlin-reflect/2.2.21/*.jar', 'kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar',
            'intellij/deps/trove4j/*/*.jar', 'annotations/13.0/*.jar']:
    kjars += glob.glob(m2 + '/org/jetbrains/' + pat)
fixed = [f for d in (root + '/target/generated-sources/r', root + '/stubs')
         for f in glob.glob(d + '/**/*.*', recursive=True) if f.endswith(('.java', '.kt'))]
files = {os.path.join(d, f) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.java', '.kt'))}
why = {}
# excludes written by hand (outside the markers) stay out
pom = open(root + '/pom.xml').read()
a, b = '<!-- fixpoint excludes: start -->', '<!-- fixpoint excludes: end -->'
hand = [h.replace('?', '$') for h in re.findall(r'<exclude>([^<*]+)</exclude>', pom[:pom.index(a)] + pom[pom.index(b):])]
files -= {os.path.join(src, h) for h in hand}

def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.stdout + p.stderr

while True:
    kt = sorted(f for f in files if f.endswith('.kt')) + [f for f in fixed if f.endswith('.kt')]
    jv = sorted(f for f in files if f.endswith('.java')) + [f for f in fixed if f.endswith('.java')]
    kout = tmp + '/kout'
    shutil.rmtree(kout, ignore_errors=True)
    bad = {}
    open(tmp + '/kargs', 'w').write('\n'.join(['-d', kout, '-cp', cp, '-jvm-target', '17', '-nowarn',
                                               '-Xjvm-default=all', '-no-stdlib', '-no-reflect'] + kt + jv))
    out = run(['java', '-Xmx8g', '-cp', ':'.join(kjars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + tmp + '/kargs'])
    for m in re.finditer(r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?(.*)$', out, re.M):
        if not m.group(2).startswith('warning:'):
            bad.setdefault(os.path.join(root, m.group(1)), m.group(2))
    if not bad and re.search(r'^(e: |exception:|error: )', out, re.M):
        sys.exit('kotlinc failed without naming a file:\n' + out[-4000:])
    if not bad:
        shutil.rmtree(tmp + '/jout', ignore_errors=True)
        os.makedirs(tmp + '/jout')
        open(tmp + '/jargs', 'w').write('\n'.join(['-d', tmp + '/jout', '-cp', cp + ':' + kout, '-nowarn', '-Xmaxerrs',
                                                   '100000', '-proc:none', '-implicit:none', '--release', '17'] + jv))
        out = run(['javac', '@' + tmp + '/jargs'])
        for m in re.finditer(r'^(/\S+?\.java):\d+: error: (.*)$', out, re.M):
            bad.setdefault(m.group(1), m.group(2))
    print('kotlin %d, java %d, failing %d' % (len(kt), len(jv), len(bad)), flush=True)
    stuck = [f for f in bad if f not in files]
    if stuck:
        sys.exit('stubs/ or R fail to compile:\n' + '\n'.join('%s: %s' % (f, bad[f]) for f in stuck))
    if not bad:
        # a class that a served library holds too is built once: the library's copy
        lib = set()
        for e in cp.split(':'):
            if e.endswith('.jar') and os.path.exists(e):
                lib |= {n for n in subprocess.run(['unzip', '-Z1', e], capture_output=True, text=True).stdout.split()
                        if n.endswith('.class')}
            elif os.path.isdir(e):
                lib |= {os.path.relpath(os.path.join(d, n), e) for d, _, ns in os.walk(e) for n in ns if n.endswith('.class')}
        for f in sorted(files):
            s = open(f, encoding='utf-8', errors='replace').read()
            m = re.search(r'^package\s+([\w.]+)', s, re.M)
            name = (m.group(1).replace('.', '/') + '/' if m else '') + os.path.basename(f).rsplit('.', 1)[0] + '.class'
            if name in lib:
                bad[f] = 'the same class is in a served library: its copy is built'
        if not bad:
            break
    for f, msg in bad.items():
        why[f] = msg
    files -= set(bad)

out = sorted(os.path.relpath(f, src) for f in why)
with open(root + '/build-excluded.txt', 'w') as fh:
    fh.write('# First-commit and written sources that stay out of the build, with the first error that kept\n'
             '# each out (made by tools/fixpoint.py; most name a class that is still missing).\n')
    fh.writelines('%s\t%s\n' % (f, why[os.path.join(src, f)][:160]) for f in out)
if '--dry' not in sys.argv:
    i, j = pom.index(a) + len(a), pom.index(b)
    ind = '\n                    '
    pom = pom[:i] + ''.join(ind + '<exclude>%s</exclude>' % f.replace('$', '?') for f in out) + ind + pom[j:]
    open(root + '/pom.xml', 'w').write(pom)
print('in the build: %d, out: %d' % (len(files), len(out)))
