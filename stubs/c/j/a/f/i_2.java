// Stand-in for Trustlook's Region (shipped obfuscated as c.j.a.f.i; the short name is kept as the
// app calls it): the cloud region a scan client talks to. The stand-in scans locally, so the
// region is only recorded.
package c.j.a.f;

public enum i_2 {
    INTL
}
