// Stand-in for Play services' dynamic IObjectWrapper as the decompiled image picker names it (not served).
package play.services.client.core.dynamic;

public interface ImageWrapper extends c.e.b.a.f.a_2 {
}
