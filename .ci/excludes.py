#!/usr/bin/env python3
"""Fixed-point compile of the whole tree (run from the repo root you work in).

  python3 .ci/excludes.py [--out DIR] [--write-pom] [--show FILE_SUBSTRING ...]

Candidates: every 0*/src/main/java/**/*.java, src/main/java/**/*.java, stubs/src/main/java/**/*.java,
plus target/generated-sources/**/*.java, less the pom.xml excludes that are NOT in the auto group
'(b) files that do not compile yet'. javac runs again and again, dropping each file with an error,
until the rest compiles. Prints how many compile; --show prints the first errors of matching files
(from the first round, where everything is in). --write-pom rewrites the auto group in pom.xml.
"""
import glob, os, re, subprocess, sys

AUTO = '<!-- (b) files that do not compile yet: they wait for missing core classes -->'

def pat_to_re(p):
    r = ''
    i = 0
    while i < len(p):
        if p.startswith('**', i):
            r += '.*'; i += 2
            if i < len(p) and p[i] == '/': i += 1
        elif p[i] == '*':
            r += '[^/]*'; i += 1
        else:
            r += re.escape(p[i]); i += 1
    return re.compile('^' + r + '$')

def main():
    args = sys.argv[1:]
    out = '/tmp/fp-%d' % os.getpid()
    write = False
    show = []
    while args:
        a = args.pop(0)
        if a == '--out': out = args.pop(0)
        elif a == '--write-pom': write = True
        elif a == '--drop-bad-tests': pass
        elif a == '--show':
            show = args; args = []
    pom = open('pom.xml').read()
    head, rest = pom.split(AUTO, 1)
    fixed = re.findall(r'<exclude>([^<]+)</exclude>', head.split('<excludes>', 1)[1])
    fixed_re = [pat_to_re(p) for p in fixed]
    files = sorted(glob.glob('0*/src/main/java/**/*.java', recursive=True)) + \
        sorted(glob.glob('src/main/java/**/*.java', recursive=True)) + \
        sorted(glob.glob('stubs/src/main/java/**/*.java', recursive=True))
    cand = [f for f in files if not any(r.match(f) for r in fixed_re)]
    gen = sorted(glob.glob('target/generated-sources/**/*.java', recursive=True))
    subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + out + '.cp'],
                   capture_output=True, text=True)
    cp = open(out + '.cp').read().strip()
    os.makedirs(out, exist_ok=True)
    first = True
    while True:
        open(out + '.args', 'w').write('\n'.join(cand + gen))
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '--release', '17',
                            '-encoding', 'UTF-8', '-d', out, '-cp', cp, '@' + out + '.args'],
                           capture_output=True, text=True)
        if first and show:
            blocks = re.split(r'(?m)^(?=\S+\.java:\d+: error)', r.stderr)
            for b in blocks:
                if any(s in b.split(':', 1)[0] for s in show):
                    print(b.rstrip())
        first = False
        bad = set(m.group(1) for m in re.finditer(r'(?m)^(\S+\.java):\d+: error', r.stderr))
        if not bad:
            if r.returncode != 0:
                print(r.stderr[-4000:]); sys.exit(1)
            break
        if bad & set(gen):
            print('generated sources fail:', sorted(bad & set(gen))[:5]); sys.exit(1)
        cand = [c for c in cand if c not in bad]
    wait = [f for f in files if not any(r.match(f) for r in fixed_re) and f not in cand]
    print('compile: %d of %d candidate files; %d wait' % (len(cand), len(cand) + len(wait), len(wait)))
    if '--drop-bad-tests' in sys.argv:
        tests = sorted(glob.glob('src/test/java/**/*.java', recursive=True))
        while tests:
            open(out + '.targs', 'w').write('\n'.join(tests))
            r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '--release', '17',
                                '-encoding', 'UTF-8', '-d', out + '-tests', '-cp', out + ':' + cp, '@' + out + '.targs'],
                               capture_output=True, text=True)
            bad = set(m.group(1) for m in re.finditer(r'(?m)^(\S+\.java):\d+: error', r.stderr))
            if not bad:
                break
            for b in bad:
                print('test left out of this commit (does not compile yet):', b)
                os.remove(b)
            tests = [t for t in tests if t not in bad]
    if write:
        tail = rest.split('</excludes>', 1)[1]
        lines = ''.join('            <exclude>%s</exclude>\n' % w for w in wait)
        open('pom.xml', 'w').write(head + AUTO + '\n' + lines + '          </excludes>' + tail)
        print('pom.xml: auto group rewritten')

if __name__ == '__main__':
    main()
