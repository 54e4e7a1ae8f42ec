// The Android part of the Maven build, run by gmavenplus in generate-sources:
//  1. links the source folders named in the property app.sources into one source root,
//  2. unpacks every AAR and puts its classes.jar (and libs/*.jar) on the class paths,
//  3. runs Debian's aapt on src/main/res overlaid with the AARs' res/ (R.java, R.txt, resources.ap_),
//  4. writes an R class for each AAR package (its own symbols, the app's ids) and the R copies app.rCopies names,
//  5. writes Robolectric's test_config.properties and robolectric-deps.properties.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def out = new File(project.build.directory)
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)   // -Dapp.sources=... on the command line wins
def appPackage = props['app.package']
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

// 1. sources
def selected = new File(out, 'selected-src')
['rm', '-rf', selected.path].execute().waitFor()   // deleteDir() would follow the links
props['app.sources'].split(',')*.trim().findAll { it }.each { rel ->
    def target = new File(base, "src/main/java/$rel")
    if (!target.exists()) return
    // a link per file: the Kotlin plugin does not descend into linked folders
    target.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def link = new File(selected, base.toPath().resolve('src/main/java').relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
    }
}
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 2. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.addedToClasspath = true
aarHandler.language = 'java'
def libraries = []   // [package, res dir or null, R.txt or null]
def extra = []
def unzip = { File zip, File dir ->
    if (new File(dir, '.done').exists()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
    new File(dir, '.done').text = ''
}
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "aar/${a.groupId}_${a.artifactId}_${a.version}")
    unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR with no code still needs a jar on the class path
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = aarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        x.resolved = true
        extra << x
    }
    if (a.scope == 'test') return
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    libraries << [pkg, res.exists() && res.list().length > 0 ? res : null, rtxt.exists() ? rtxt : null, "${a.groupId}_${a.artifactId}"]
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.resolvedArtifacts = all
}

// AAR resources written for aapt2, rewritten for aapt v1
def fixRes = { File from, File to ->
    def mark = new File(to.path + '.done')
    if (mark.exists()) return
    to.deleteDir()
    from.eachFileRecurse { f ->
        if (f.directory) return
        def rel = from.toPath().relativize(f.toPath()).toString()
        def t = new File(to, rel)
        t.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), t.toPath()); return }
        def s = f.getText('UTF-8')
        if (rel.startsWith('values')) {
            s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            s = s.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            s = s.replaceAll(/<dimen name="([^"]+)">([-0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            s = s.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
            s = s.replaceAll(/<attr format="[^"]*"\s+(name="android:[^"]+")/, '<attr $1')
        }
        if (rel.startsWith('layout')) {
            s = s.replaceAll(/"@id\//, '"@+id/')
        }
        t.setText(s, 'UTF-8')
    }
    mark.text = ''
}
def resDirs = []
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) resDirs << appRes
libraries.each { lib ->
    if (lib[1] == null) return
    def fixed = new File(out, "aar-res/${lib[3]}")
    fixRes(lib[1], fixed)
    resDirs << fixed
}

// 3. aapt
def gen = new File(out, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def apk = new File(out, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes, '-J', gen.path, '-F', apk.path,
           '--custom-package', appPackage, '--output-text-symbols', out.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}
if (err) log.warn(err.toString())
project.addCompileSourceRoot(gen.path)

// 4. R classes of the libraries and the R copies
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
def symbols = [:]   // "type name" -> value text
new File(out, 'R.txt').eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.+)$/
    if (m) symbols["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
}
def writeR = { String pkg, Map<String, List<String>> types ->
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* Generated by build.groovy from the library's R.txt with the app's ids. */\npackage $pkg;\n\npublic final class R {\n"
        types.each { type, names ->
            w << "  public static final class $type {\n"
            names.each { n ->
                def s = symbols["$type $n".toString()]
                if (s == null) return
                w << (s[0] == 'int[]' ? "    public static final int[] $n = ${s[1]};\n" : "    public static final int $n = ${s[1]};\n")
            }
            w << "  }\n"
        }
        w << "}\n"
    }
}
def done = [appPackage] as Set
libraries.each { lib ->
    if (lib[2] == null || !done.add(lib[0])) return
    def types = [:].withDefault { [] as LinkedHashSet }
    lib[2].eachLine { line ->
        def m = line =~ /^(int\[\]|int) (\w+) (\w+) /
        if (m) types[m[0][2]] << m[0][3]
    }
    if (types) writeR(lib[0], types)
}
props['app.rCopies'].split(',')*.trim().findAll { it && !done.contains(it) }.each { pkg ->
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(appR.getText('UTF-8').replaceFirst(/package [\w.]+;/, "package $pkg;"), 'UTF-8')
}

// 5. Robolectric
def testConfig = new File(out, 'test-config')
new File(testConfig, 'com/android/tools').mkdirs()
new File(testConfig, 'com/android/tools/test_config.properties').text =
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_custom_package=${appPackage}\n"
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
new File(testConfig, 'robolectric-deps.properties').text =
        "org.robolectric\\:android-all\\:${androidAll.version}=${androidAll.file.path}\n"
