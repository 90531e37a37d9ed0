// Part of the Trustlook stand-in (not an SDK class): the short list of known-bad APK MD5s the
// stand-in scores against, with the score and description each gets. The EICAR anti-virus test
// file is on it, so a test can plant a "risky" app by giving it that file as its APK.
package com.trustlook.sdk.cloudscan;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class KnownBadHashes {
    static final class Verdict {
        final int score;
        final String virusDes;
        final String summary;

        Verdict(int score, String virusDes, String summary) {
            this.score = score;
            this.virusDes = virusDes;
            this.summary = summary;
        }
    }

    private static final Map<String, Verdict> LIST = new HashMap<>();

    static {
        LIST.put("44d88612fea8a8f36de82e1278abb02f", new Verdict(10, "EICAR-Test-File", "The EICAR anti-virus test file"));
    }

    private KnownBadHashes() {
    }

    /** The verdict for this MD5 (hex, any case), or null when it is not on the list. */
    static Verdict lookup(String md5) {
        return md5 == null ? null : LIST.get(md5.toLowerCase(Locale.US));
    }
}
