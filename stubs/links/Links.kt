// Stand-in for the UI text links: annotated ranges holding URL or clickable links.
package links

interface LinkListener

class LinkStyles

open class TextLink

class UrlLink(@JvmField val url: String, @JvmField val listener: LinkListener?, @JvmField val styles: LinkStyles?) : TextLink()

class ClickableLink(@JvmField val tag: String, @JvmField val listener: LinkListener?, @JvmField val styles: LinkStyles?) : TextLink()

class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String) {
    companion object {
        /** Mask bits 2, 4, 8 keep the old start, end and tag. */
        @JvmStatic fun copy(r: AnnotatedRange, item: Any?, start: Int, mask: Int) = AnnotatedRange(item, if (mask and 2 != 0) r.start else start, r.end, r.tag)
    }
}
