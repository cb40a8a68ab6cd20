/*
 * Stores OkHttp cookies per host in a concurrent in-memory map and mirrors each host's cookies to
 * one DiskLruCache entry keyed by the MD5 hex of the host name. saveFromResponse merges incoming
 * cookies into memory, then rewrites that host's whole disk entry; loadForRequest answers from
 * memory when the host is present, otherwise reads the disk entry and keeps a non-empty result in
 * memory. Both paths return only cookies matching the URL and unexpired, and the disk cache is
 * built lazily by getCache only when a directory was given.
 */
package app.cookie

import app.net.HttpUtil
import concurrent.ExecutorHolder
import diskcache.CacheSnapshot
import diskcache.DiskCacheFactory
import filesystem.FileSystem
import filesystem.Platform
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.cache.DiskLruCache
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.buffer
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class PersistentCookieJar(private val directory: File?) : CookieJar {
    /**
     * Outer key is the host, inner key is cookieKey, so a newer cookie with the same name, domain,
     * path and secure flag replaces the older one.
     */
    private val cookieStore: ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>>?

    private var cache: DiskLruCache? = null
    /**
     * Size limit passed to every cache construction path, Int.MAX_VALUE bytes.
     */
    private val maxSize = Int.MAX_VALUE.toLong()

    init {
        this.cookieStore = ConcurrentHashMap()
    }

    /**
     * Synchronized so concurrent first calls build the cache once; with a null directory it stays
     * null and the jar keeps cookies in memory only.
     */
    @Synchronized
    fun getCache(): DiskLruCache? {
        if (directory != null && cache == null) {
            val platform: Platform = FileSystem.SYSTEM
            // Below 4.3.0 the cache comes from a reflective create method; a failed lookup or call
            // falls through to the RuntimeException below, which leaves getCache and its callers,
            // since they call it outside their try blocks.
            if (HttpUtil.compareVersion("4.3.0") < 0) {
                // Older OkHttp versions only expose a static factory, looked up reflectively
                if (HttpUtil.compareVersion("4.0.0") >= 0) {
                    try {
                        val m: Method = DiskCacheFactory::class.java.getDeclaredMethod(
                            "create",
                            FileSystem::class.java,
                            File::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache = m.invoke(DiskLruCache.v, platform, directory,
                            1, 1, maxSize) as DiskLruCache?
                        return cache
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val m: Method = DiskLruCache::class.java.getDeclaredMethod(
                            "create",
                            FileSystem::class.java,
                            File::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        // A null receiver invokes create as a static method; arguments are the
                        // file system, directory, app version 1, one value per entry and maxSize.
                        cache = m.invoke(null, platform, directory,
                            1, 1,
                            maxSize
                        ) as DiskLruCache?
                        return cache
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                throw RuntimeException("Please upgrade OkHttp to V3.12.0 or higher")
            } else {
                // From 4.3.0 the constructor is called directly with the shared executor from
                // ExecutorHolder.
                cache = DiskLruCache(
                    platform, directory, 1,
                    1, maxSize, ExecutorHolder.executor
                )
            }
        }
        return cache
    }

    /**
     * Memory is updated before any disk work, so cookies from this response are served even if the
     * disk write fails.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val host: String = url.host
        var all = cookieStore?.get(host)
        if (all == null) {
            all = ConcurrentHashMap()
            // If another thread inserted a map for this host first, putIfAbsent returns it and
            // that map is used, so neither thread's cookies are dropped.
            all = cookieStore?.putIfAbsent(host, all) ?: all
        }
        for (cookie in cookies) {
            all[cookieKey(cookie)] = cookie
        }
        val c: DiskLruCache? = getCache()
        if (c != null) {
            try {
                // MD5 hex gives 32 lowercase hex characters, a valid DiskLruCache key for any host
                // name.
                val hostKey: String = host.encodeUtf8().md5().hex()
                val snapshot: DiskLruCache.Editor? =
                    c.j(-1L, hostKey)
                // Without an editor for this key the disk write is skipped; memory already holds
                // the cookies.
                if (snapshot == null) {
                    return
                }
                try {
                    // Writes every cookie held in memory for the host, not only those from this
                    // response.
                    writeCookies(snapshot, all)
                    snapshot.b()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Runs whether or not writing succeeded, and its own exceptions are
                        // ignored.
                        snapshot.a()
                    } catch (ignore: Exception) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A host already present in memory is not read from disk again, even when its map is empty.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val host: String = url.host
        var all = cookieStore?.get(host)
        if (all != null) {
            return filterCookies(url, all)
        }
        all = ConcurrentHashMap()
        val c: DiskLruCache? = getCache()
        if (c != null) {
            var snapshot: CacheSnapshot? = null
            try {
                val hostKey: String = host.encodeUtf8().md5().hex()
                snapshot = c.k(hostKey)
                // With no disk entry, no memory entry is added, so the next request for this host
                // checks disk again.
                if (snapshot == null) {
                    return emptyList()
                }
                // Index 0 is the single value slot, since the cache is created with one value per
                // entry.
                val source: Source = snapshot.sources[ENTRY_COOKIES]!!
                for (ck in readCookies(url, source)) {
                    all[cookieKey(ck!!)] = ck
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closes the snapshot on every path, including the early return.
                HttpUtil.closeAll(snapshot)
            }
        }
        // Only a non-empty disk result is kept; putIfAbsent leaves a map stored meanwhile by
        // another thread in place, while this call still filters its own copy.
        if (cookieStore != null && !all.isEmpty()) {
            cookieStore.putIfAbsent(host, all)
        }
        return filterCookies(url, all)
    }

    companion object {
        const val ENTRY_COOKIES: Int = 0

        /**
         * Keeps cookies whose domain, path and secure rules match the URL and whose expiry lies
         * after now; a cookie with expiresAt equal to the current millisecond is dropped. The
         * returned list cannot be modified.
         */
        private fun filterCookies(
            url: HttpUrl,
            cookies: Map<String, Cookie>
        ): List<Cookie> {
            val cookies2: MutableList<Cookie> = ArrayList()
            for (cookie in cookies.values) {
                if (cookie.matches(url) && cookie.expiresAt > System.currentTimeMillis()) {
                    cookies2.add(cookie)
                }
            }
            return Collections.unmodifiableList(cookies2)
        }

        /**
         * For name sid, domain example.com, path / and secure false the key is "sid; example.com;
         * /; false".
         */
        private fun cookieKey(cookie: Cookie): String {
            return (cookie.name + "; " + cookie.domain + "; "
                    + cookie.path + "; " + cookie.secure)
        }

        /**
         * Entry layout is a 4-byte big-endian count followed by one line per cookie in its
         * toString form, which readCookies parses back with Cookie.parse.
         */
        @Throws(IOException::class)
        private fun writeCookies(
            editor: DiskLruCache.Editor,
            cookies: ConcurrentHashMap<String, Cookie>
        ) {
            val sink: BufferedSink = editor.d(ENTRY_COOKIES).buffer()
            sink.writeInt(cookies.size)
            for (cookie in cookies.values) {
                sink.writeUtf8(cookie.toString()).writeByte('\n'.code)
            }
            sink.close()
        }

        @Throws(IOException::class)
        private fun readCookies(
            url: HttpUrl,
            source: Source
        ): ArrayList<Cookie?> {
            val cookies: ArrayList<Cookie?> = ArrayList()
            try {
                val reader: BufferedSource = source.buffer()
                val cookieCount: Int = reader.readInt()
                // Reads exactly the stored count of lines; readUtf8LineStrict throws EOFException
                // on a line without a trailing newline, which loadForRequest catches and prints.
                for (i in 0..<cookieCount) {
                    val cookie: Cookie? =
                        Cookie.parse(url, reader.readUtf8LineStrict())
                    cookies.add(cookie)
                }
            } finally {
                // Closes the source even when reading throws.
                source.close()
            }
            return cookies
        }
    }
}
