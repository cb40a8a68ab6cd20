package app.launch

import c6.a0_2
import f6.e
import u6.j_2
import w6.o_2

/**
 * Applies one of several small conversions to its argument, chosen by [kind].
 */
class ResultFunction<in T, out R>(val kind: Int) : (T) -> R {
	@Suppress("UNCHECKED_CAST")
	public override fun invoke(p1: T): R {
		when (kind) {
			0 -> {
				return Unit as R
			}
			1 -> {
				return (p1 as j_2).iterator() as R
			}
			2 -> {
				return p1 as R
			}
			3 -> {
				return (p1 as a0_2).b as R
			}
			4 -> {
				return (p1 == null) as R
			}
			else -> {
				val element = p1 as e
				return (if (element is o_2) element else null) as R
			}
		}
	}
}
