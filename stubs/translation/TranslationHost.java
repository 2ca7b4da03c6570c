// Stand-in for Compose's view-translation host (compile only: no job of this app reaches it; Compose translates its own views).
package translation;

public final class TranslationHost {
}
