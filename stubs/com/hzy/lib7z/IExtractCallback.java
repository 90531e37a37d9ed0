// Replacement for lib7z's IExtractCallback (com.hzy.lib7z), not served: progress of an
// extraction by Z7Extractor.
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    /** One entry written: its name and size in bytes. */
    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
