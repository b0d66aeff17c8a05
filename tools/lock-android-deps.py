#!/usr/bin/env python3
"""Resolve the AndroidX closure with Maven and write it as flat, exclusion-guarded
dependency lists into android-deps/pom.xml and android-test-deps/pom.xml.

Why: AndroidX POMs (published from Gradle) name many AAR dependencies without
<type>aar</type>, so Maven looks for a .jar that does not exist, and they use
[x,x] version ranges that Maven cannot mediate. Gradle reads the .module files
instead; Maven cannot. We let Maven *collect* the graph (dependency:tree), pin
conflicting versions, then emit every node with its real packaging.

Input: tools/android-deps.txt   Usage: python3 tools/lock-android-deps.py
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
WORK = os.path.join(ROOT, 'target', 'lock')
DEP_PLUGIN = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'

def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.-]', v)]
def vmax(vs):
    return sorted(vs, key=vkey)[-1]

def read_input():
    boms, pins, roots = [], {}, {'main': [], 'test': []}
    for line in open(os.path.join(ROOT, 'tools', 'android-deps.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        kind, rest = line.split(None, 1)
        if kind == 'bom': boms.append(rest.strip())
        elif kind == 'pin':
            g, v = rest.split(); pins[g] = v
        else: roots[kind].append(rest.strip())
    return boms, pins, roots

def dep_xml(g, a, v, t='jar', extra=''):
    ts = '' if t == 'jar' else f'<type>{t}</type>'
    return f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ts}{extra}</dependency>'

def collect(name, boms, managed, roots):
    d = os.path.join(WORK, name); os.makedirs(d, exist_ok=True)
    while True:
        dm = ''.join(dep_xml(*b.split(':'), 'pom', '<scope>import</scope>') for b in boms)
        dm += ''.join(dep_xml(g, a, v, t) for (g, a, t), v in sorted(managed.items()))
        deps = ''
        for r in roots:
            p = r.split(':'); deps += dep_xml(p[0], p[1], p[2], p[3] if len(p) > 3 else 'aar')
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            f'<groupId>lock</groupId><artifactId>{name}</artifactId><version>1</version><packaging>pom</packaging>'
            f'<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement>'
            f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', f'{DEP_PLUGIN}:tree', '-DoutputFile=tree.txt'],
                           cwd=d, capture_output=True, text=True)
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        if m:
            ends = [c.split(' -> ')[-1].split(':') for c in re.split(r', (?=[a-z])', m.group(1))]
            g, a = ends[0][0], ends[0][1]
            v = pin_for(g, a) or vmax([e[3].strip('[]').split(',')[0] for e in ends])
            print(f'  pin {g}:{a} -> {v}', file=sys.stderr)
            for t in ('jar', 'aar'): managed[(g, a, t)] = v
            continue
        if r.returncode != 0:
            sys.exit(r.stdout[-4000:])
        nodes = []
        for line in open(os.path.join(d, 'tree.txt')).read().splitlines()[1:]:
            coords = re.sub(r'^[| +\\-]*', '', line).split(' ')[0].split(':')
            nodes.append(coords)  # g a type version scope
        # one version per group:artifact across jar/aar keys (pinned, else the highest seen)
        seen = {}
        for g, a, t, v, *_ in nodes: seen.setdefault((g, a), set()).add(v)
        changed = False
        for (g, a), vs in seen.items():
            # an old single-platform X beside X-jvm / X-android: lift X to the multiplatform version
            # (else both X's old classes and X-jvm's new ones land on the class path)
            kmp = [w for sfx in ('-jvm', '-android') for w in seen.get((g, a + sfx), ())]
            want = pin_for(g, a) or vmax(list(vs) + kmp)
            if vs != {want}:
                for t in ('jar', 'aar'):
                    if managed.get((g, a, t)) != want: managed[(g, a, t)] = want; changed = True
                print(f'  unify {g}:{a} {sorted(vs)} -> {want}', file=sys.stderr)
        if changed: continue
        return nodes

def pin_for(g, a):
    best = None
    for k, v in PINS.items():
        kg, _, ka = k.partition(':')
        if kg == g and a.startswith(ka) and (best is None or len(k) > len(best[0])): best = (k, v)
    return best and best[1]

SKIP = re.compile(r'^org\.jetbrains\.kotlin:kotlin-stdlib')  # the app pins the Kotlin stdlib itself

def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')

def packaging_and_kind(g, a, v):
    try: s = open(pom_path(g, a, v)).read()
    except OSError: return 'jar', 'plain'
    pk = re.search(r'<packaging>(.*?)</packaging>', s)
    pk = pk.group(1) if pk else 'jar'
    body = s.split('</dependencyManagement>')[-1]
    # a Kotlin-multiplatform root: its real content is in <a>-android / <a>-jvm, also in the graph
    kmp_root = re.search(rf'<artifactId>{re.escape(a)}-(android|jvm)</artifactId>', body) is not None
    return pk, ('kmproot' if kmp_root else 'plain')

def flatten(nodes):
    out = {}
    for g, a, t, v, *_ in nodes:
        pk, kind = packaging_and_kind(g, a, v)
        if kind == 'kmproot' or pk == 'pom' or SKIP.match(f'{g}:{a}'): continue
        real = 'aar' if (t == 'aar' or pk == 'aar') else 'jar'
        k = (g, a)
        if k not in out or vkey(v) > vkey(out[k][1]): out[k] = (real, v)
    return out

MODULE_POM = """<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/lock-android-deps.py from tools/android-deps.txt: do not edit. -->
<project xmlns="http://maven.apache.org/POM/4.0.0"
         xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent>
    <groupId>com.telnerix.call</groupId>
    <artifactId>call-parent</artifactId>
    <version>1.0-SNAPSHOT</version>
  </parent>
  <artifactId>@MOD@</artifactId>
  <description>@DESC@: the AndroidX closure, flattened (every entry excludes its transitives);
    tools/merge-aar-classes.sh merges the classes.jar (and libs/*.jar) of each AAR below into this module's output.</description>

  <dependencies>
@DEPS@
  </dependencies>

  <build>
    <plugins>
      <plugin>
        <artifactId>maven-dependency-plugin</artifactId>
        <executions>
          <execution>
            <id>copy-aars</id>
            <phase>generate-resources</phase>
            <goals><goal>copy-dependencies</goal></goals>
            <configuration>
              <includeTypes>aar</includeTypes>
              <outputDirectory>${project.build.directory}/aars</outputDirectory>
            </configuration>
          </execution>
        </executions>
      </plugin>
      <plugin>
        <artifactId>maven-antrun-plugin</artifactId>
        <executions>
          <execution>
            <id>merge-aar-classes</id>
            <phase>process-resources</phase>
            <goals><goal>run</goal></goals>
            <configuration>
              <target>
                <exec executable="bash" failonerror="true">
                  <arg value="${project.basedir}/../tools/merge-aar-classes.sh"/>
                  <arg value="${project.build.directory}/aars"/>
                  <arg value="${project.build.outputDirectory}"/>
                </exec>
              </target>
            </configuration>
          </execution>
        </executions>
      </plugin>
    </plugins>
  </build>
</project>
"""

def write_module(mod, entries, scope_note):
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    body = '\n'.join('    ' + dep_xml(g, a, v, t, excl) for (g, a), (t, v) in sorted(entries.items()))
    os.makedirs(os.path.join(ROOT, mod), exist_ok=True)
    open(os.path.join(ROOT, mod, 'pom.xml'), 'w').write(
        MODULE_POM.replace('@MOD@', mod).replace('@DESC@', scope_note).replace('@DEPS@', body))
    print(f'{mod}: {len(entries)} entries ({sum(1 for t, _ in entries.values() if t == "aar")} AARs) {scope_note}')

boms, PINS, roots = read_input()
managed = {}
main_nodes = collect('main', boms, managed, roots['main'])
full_nodes = collect('full', boms, managed, roots['main'] + roots['test'])
full = flatten(full_nodes)
main_keys = set(flatten(main_nodes))
write_module('android-deps', {k: v for k, v in full.items() if k in main_keys}, 'main code')
write_module('android-test-deps', {k: v for k, v in full.items() if k not in main_keys}, 'tests only (what main already has is left out)')
