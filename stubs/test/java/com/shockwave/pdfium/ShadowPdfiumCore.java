package com.shockwave.pdfium;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PDF viewer's native renderer (pdfium's .so files, built for Android devices,
 * can't load on the host JVM). A Robolectric shadow of PdfiumCore with only the methods the viewer
 * reaches here: page count and page sizes come from the file itself through pdfbox; pages render
 * as blank white and carry no links.
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {
    @RealObject
    private PdfiumCore realCore;
    private final Map<PdfDocument, List<PDRectangle>> pages = new HashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        FileChannel channel = new FileInputStream(fd.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) >= 0) {
        }
        List<PDRectangle> sizes = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(bytes.array(), password)) {
            for (PDPage page : document.getPages()) {
                sizes.add(page.getMediaBox());
            }
        }
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
        // A running count stands in for the native handle pdfium would return. It only keeps
        // documents apart; nothing native sits behind it.
        ReflectionHelpers.setField(document, "mNativeDocPtr", (long) pages.size() + 1);
        pages.put(document, sizes);
        return document;
    }

    @Implementation
    protected int getPageCount(PdfDocument doc) {
        return pages.get(doc).size();
    }

    @Implementation
    protected Size getPageSize(PdfDocument doc, int index) {
        int dpi = ReflectionHelpers.getField(realCore, "mCurrentDpi");
        PDRectangle box = pages.get(doc).get(index);
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    @Implementation
    protected long openPage(PdfDocument doc, int pageIndex) {
        Map<Integer, Long> opened = ReflectionHelpers.getField(doc, "mNativePagesPtr");
        opened.put(pageIndex, (long) pageIndex + 1);
        return pageIndex + 1;
    }

    @Implementation
    protected void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                    int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Ignores the page index, offsets, draw size and annotation flag, and fills the whole
        // bitmap, whereas pdfium draws the page into the given area.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    @Implementation
    protected void closeDocument(PdfDocument doc) {
        pages.remove(doc);
        ParcelFileDescriptor fd = ReflectionHelpers.getField(doc, "parcelFileDescriptor");
        try {
            fd.close();
        } catch (IOException ignored) {
        }
        ReflectionHelpers.setField(doc, "parcelFileDescriptor", null);
    }
}
