package com.velraro.junaidalam.quranquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.messaging.ImageFetcher;
import app.registry.ComponentRegistry;
import app.registry.RegistryFactory;
import app.registry.SerializedRegistry;
import app.registry.SimpleComponentInfo;

import c.b.c.b.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

/** ImageFetcher and the library-version string. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static final InputStream FAILS_TO_CLOSE = new InputStream() {
        @Override
        public int read() {
            return -1;
        }

        @Override
        public void close() throws IOException {
            throw new IOException("close failed");
        }
    };

    @Test
    public void createGivesAFetcherOnlyForAWellFormedUrl() {
        assertNull(ImageFetcher.create(""));
        assertNull(ImageFetcher.create("not a url"));
        assertEquals("https://example.org/a.png", ImageFetcher.create("https://example.org/a.png").url.toString());
    }

    @Test
    public void closeFailuresAreQuietOrKeptOnTheErrorOrThrown() throws IOException {
        ImageFetcher fetcher = ImageFetcher.create("https://example.org/a.png");
        fetcher.stream = FAILS_TO_CLOSE;
        fetcher.close();

        Exception error = new Exception("download failed");
        ImageFetcher.closeStream(error, FAILS_TO_CLOSE);
        assertEquals("close failed", error.getSuppressed()[0].getMessage());
        assertThrows(IOException.class, () -> ImageFetcher.closeStream(null, FAILS_TO_CLOSE));
    }

    @Test
    public void libraryVersionsAreNameSlashVersionPairs() {
        a_2 container = new a_2(new SimpleComponentInfo("core", "1.2"), "not a component",
                new SimpleComponentInfo("push", "3.4"));
        SerializedRegistry registry = (SerializedRegistry) RegistryFactory.instance.a(container);
        assertEquals(new HashSet<String>(Arrays.asList("core/1.2", "push/3.4")),
                new HashSet<String>(Arrays.asList(registry.serialized.split(" "))));
        assertSame(ComponentRegistry.getInstance(), registry.registry);
    }
}
