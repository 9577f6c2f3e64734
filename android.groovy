// Runs at `initialize` (gmavenplus). It turns the AAR dependencies into class-path jars, rewrites their
// resources for Debian's aapt (API 29 framework-res), runs aapt to make R.java for every package that needs
// one plus target/resources.ap_ for Robolectric, and copies the sources that are not on the pom's
// app.excluded list to target/generated-sources/app, which kotlinc and javac then compile.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aar')
aarRoot.mkdirs()

// ---- sources: everything under src/main/java except the excluded list ----
def srcMain = new File(base, 'src/main/java')
def appSrc = new File(target, 'generated-sources/app')
def excluded = (project.properties['app.excluded'] ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
excluded.each { if (!new File(srcMain, it).exists()) fail("app.excluded names a file that does not exist: $it") }
appSrc.deleteDir()
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in excluded) return
    def out = new File(appSrc, rel)
    out.parentFile.mkdirs()
    out.bytes = f.bytes
}
project.compileSourceRoots.remove(srcMain.absolutePath)
project.addCompileSourceRoot(appSrc.absolutePath)
// stubs/sdk: stand-ins for SDKs that no registry serves (main code); stubs/server: the replacement
// backend, which tests and the start command run in-process.
def stubSdk = new File(base, 'stubs/sdk')
if (stubSdk.directory) project.addCompileSourceRoot(stubSdk.absolutePath)
def stubServer = new File(base, 'stubs/server/src')
if (stubServer.directory) project.addTestCompileSourceRoot(stubServer.absolutePath)

// ---- AARs ----
def unzip(File zip, File dir) {
    def zf = new ZipFile(zip)
    zf.entries().each { ZipEntry e ->
        def out = new File(dir, e.name)
        if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
        if (e.directory) { out.mkdirs(); return }
        out.parentFile.mkdirs()
        out.withOutputStream { os -> os << zf.getInputStream(e) }
    }
    zf.close()
}

def mergeJars(List<File> jars, File out) {
    def seen = [] as Set
    out.withOutputStream { os ->
        def zos = new ZipOutputStream(os)
        jars.each { j ->
            def zf = new ZipFile(j)
            zf.entries().each { ZipEntry e ->
                if (e.directory || !seen.add(e.name)) return
                zos.putNextEntry(new ZipEntry(e.name))
                zos << zf.getInputStream(e)
                zos.closeEntry()
            }
            zf.close()
        }
        zos.close()
    }
}

// The rewrites that aapt 10 with the API 29 framework needs (shared/RECIPE.md §4).
def fixRes(File res) {
    if (!res.directory) return
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)$/
        if (m.find() && (m.group(1) as int) > 29) d.deleteDir()
    }
    def macros = [:]
    res.eachDir { d ->
        if (!d.name.startsWith('values')) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.text
            def o = t
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+"[^>]*>)/, '$1$2')
                t = t.replaceAll(/(<attr\s[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"/, '$1')
                t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                t = t.replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
            } else {
                t = t.replace('"@id/', '"@+id/')
            }
            macros.each { n, v -> t = t.replace("@macro/$n", v) }
            if (t != o) f.text = t
        }
    }
}

def pkgOf(File manifest) {
    def m = manifest.text =~ /package\s*=\s*"([^"]+)"/
    m.find() ? m.group(1) : null
}

def resDirs = []
def packages = [] as LinkedHashSet
def classesOnly = (project.properties['android.classesOnly'] ?: '').split(',')*.trim() as Set
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}-${a.version}")
    def done = new File(dir, '.done')
    if (!done.exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        fixRes(new File(dir, 'res'))
        def jars = []
        def classes = new File(dir, 'classes.jar')
        if (classes.exists()) jars << classes
        def libs = new File(dir, 'libs')
        if (libs.directory) libs.eachFileMatch(~/.*\.jar/) { jars << it }
        def merged = new File(dir, 'merged.jar')
        if (jars) mergeJars(jars, merged) else mergeJars([], merged)
        done.text = 'ok'
    }
    a.file = new File(dir, 'merged.jar')
    def h = new DefaultArtifactHandler('jar')
    h.addedToClasspath = true
    a.artifactHandler = h
    if ("${a.groupId}:${a.artifactId}".toString() in classesOnly) return
    def res = new File(dir, 'res')
    if (res.directory && res.listFiles()) resDirs << res
    def rtxt = new File(dir, 'R.txt')
    def man = new File(dir, 'AndroidManifest.xml')
    if (rtxt.exists() && rtxt.length() > 0 && man.exists()) packages << pkgOf(man)
}

// ---- aapt ----
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = pkgOf(manifest)
(project.properties['android.rPackages'] ?: '').split(',')*.trim().findAll { it }.each { packages << it }
packages.remove(appPackage)
def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.absolutePath,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', rDir.absolutePath, '-F', apk.absolutePath]
def appRes = new File(base, 'src/main/res')
if (appRes.directory) cmd += ['-S', appRes.absolutePath]
resDirs.each { cmd += ['-S', it.absolutePath] }
def assets = new File(base, 'src/main/assets')
if (assets.directory) cmd += ['-A', assets.absolutePath]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) fail("aapt failed:\n$err")

// ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, which API 29 does not define.
rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def t = f.text
    if (t.contains('ColorStateListItem_lStar') && !t.contains('ColorStateListItem_android_lStar')) {
        t = t.replaceFirst(/(public static final int ColorStateListItem_lStar\s*=\s*\d+;)/,
                '$1\n        public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;')
        f.text = t
    }
}
project.addCompileSourceRoot(rDir.absolutePath)

// ---- Robolectric ----
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = appPackage
cfg.withWriter { props.store(it, null) }

def fail(String msg) { throw new IllegalStateException(msg) }
