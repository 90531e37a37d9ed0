// Replacement for lib7z's Z7Extractor (com.hzy.lib7z, a native 7-Zip binding), not served: hands
// the work on to commons-compress's SevenZFile. extractAsset reads a 7z archive from the app's
// assets and writes its entries under outDir; it returns 0 on success or an error code, and
// reports through the callback if one is given.
package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the whole asset into memory first, then walks the archive entries in order: folders are
 * created, and each file is written out before onProgress reports it. The first failure ends the
 * run through fail, which calls onError and returns its code; this covers an unreadable asset, a
 * broken archive or an entry that resolves outside outDir. Files already written are left in
 * place.
 */
public class Z7Extractor {
    public static final int ERROR_OK = 0;
    public static final int ERROR_ARCHIVE = 1;
    public static final int ERROR_IO = 2;

    private Z7Extractor() {
    }

    public static int extractAsset(AssetManager assetManager, String assetName, String outDir, IExtractCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        byte[] archive;
        try (InputStream in = assetManager.open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            archive = bytes.toByteArray();
        } catch (IOException e) {
            return fail(callback, ERROR_IO, "cannot read asset " + assetName + ": " + e.getMessage());
        }
        File root = new File(outDir);
        try (SevenZFile sevenZ = new SevenZFile(new SeekableInMemoryByteChannel(archive))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            for (SevenZArchiveEntry entry = sevenZ.getNextEntry(); entry != null; entry = sevenZ.getNextEntry()) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    return fail(callback, ERROR_ARCHIVE, "entry outside the output folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n = sevenZ.read(buffer); n > 0; n = sevenZ.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                if (callback != null) {
                    callback.onProgress(entry.getName(), entry.getSize());
                }
            }
        } catch (IOException e) {
            return fail(callback, ERROR_ARCHIVE, "cannot extract " + assetName + ": " + e.getMessage());
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return ERROR_OK;
    }

    private static int fail(IExtractCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        return code;
    }
}
