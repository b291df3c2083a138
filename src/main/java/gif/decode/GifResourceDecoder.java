/*
 * Reads a whole InputStream into memory, parses it with a pooled m3.d_2 parser, builds a bitmap
 * with a pooled m3.a_2 decoder, and wraps the result in a b4.b_2 inside a d_2. The two static
 * pools (n for parsers, o for decoders) are shared by every instance, and each guards its deque
 * with its own lock. Method h takes one object from each pool and gives both back in a finally
 * block, so they are cleared even when decoding throws. The result is null when header.c is not
 * positive, when header.b is non-zero, or when no bitmap comes back.
 */
package gif.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import q3.j;

public final class GifResourceDecoder implements o3.e_2<InputStream, b4.b_2> {
    public final Context a;
    public final r3.a_2 c;
    public final a_2 d;
    public final b4.a_2 e;
    public final b_2 b;
    /**
     * Static, so parsers released by any instance can be picked up by any other.
     */
    public static final b_2 n = new b_2();
    public static final a_2 o = new a_2();

    public static final class a_2 {
        /**
         * Unbounded queue of idle decoders; it starts empty and grows by one each time b returns a
         * decoder that no pool held before.
         */
        public final ArrayDeque a;

        public a_2() {
            char[] chars = l4.h_2.a;
            a = new ArrayDeque<>(0);
        }

        /**
         * poll returns null on an empty deque, so a fresh decoder is built on demand rather than
         * blocking.
         */
        public final synchronized m3.a_2 a(b4.a_2 provider) {
            m3.a_2 decoder;
            decoder = (m3.a_2) this.a.poll();
            if (decoder == null) {
                decoder = new m3.a_2(provider);
            }
            return decoder;
        }

        /**
         * Drops the decoder's references before pooling it, so a reused decoder carries no data or
         * bitmap from its last use.
         */
        public final synchronized void b(m3.a_2 decoder) {
            decoder.k = null;
            decoder.h = null;
            decoder.i = null;
            Bitmap bitmap = decoder.m;
            // the bitmap is recycled only when the pool does not take it back
            if (bitmap != null && !((b4.a_2) decoder.l).a.b(bitmap)) {
                bitmap.recycle();
            }
            decoder.m = null;
            decoder.c = null;
            this.a.offer(decoder);
        }
    }

    public GifResourceDecoder(Context context, r3.a_2 bitmapPool) {
        Context applicationContext = context.getApplicationContext();
        this.a = applicationContext;
        this.c = bitmapPool;
        this.d = o;
        this.e = new b4.a_2(bitmapPool);
        this.b = n;
    }

    @Override
    public final j h(int width, int height, Object obj) {
        InputStream inputStream = (InputStream) obj;
        // Copies in 16384-byte chunks. If an IOException is thrown, it is only logged, and the
        // bytes read up to that point are still decoded.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException ex) {
            Log.w("GifResourceDecoder", "Error reading data from stream", ex);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        b_2 parserPool = this.b;
        m3.d_2 parser;
        // The parser is taken and loaded with the bytes while the pool's lock is held.
        synchronized (parserPool) {
            parser = (m3.d_2) parserPool.a.poll();
            if (parser == null) {
                parser = new m3.d_2();
            }
            parser.g(byteArray);
        }
        m3.a_2 decoder = this.d.a(this.e);
        try {
            return a(byteArray, width, height, parser, decoder);
        } finally {
            this.b.a(parser);
            this.d.b(decoder);
        }
    }

    @Override
    public final String getId() {
        return "";
    }

    public static final class b_2 {
        public final ArrayDeque a;

        public b_2() {
            char[] chars = l4.h_2.a;
            this.a = new ArrayDeque<>(0);
        }

        /**
         * Clears b and c so the pooled parser does not keep the last data alive.
         */
        public final synchronized void a(m3.d_2 parser) {
            parser.b = null;
            parser.c = null;
            this.a.offer(parser);
        }
    }

    public final d_2 a(byte[] data, int width, int height, m3.d_2 parser, m3.a_2 decoder) {
        m3.c_2 header = parser.b();
        if (header.c > 0) {
            if (header.b == 0) {
                decoder.c(header, data);
                // Moves the index to the next position and wraps at k.c; for example, with k.c =
                // 3, a j of 2 becomes 0.
                decoder.j = (decoder.j + 1) % decoder.k.c;
                Bitmap next = decoder.b();
                // No bitmap means no resource; the caller gets null, just as for a rejected
                // header.
                if (next == null) {
                    return null;
                }
                return new d_2(new b4.b_2(new b4.b_2.a_2(width, height, this.a, next, this.e, header, x3.a_2.a, this.c, data)));
            }
        }
        return null;
    }
}
