package testing

/** Whether [text] is one of the strings held by this object or the objects it holds (a few levels deep). */
fun Any?.mentions(text: String, depth: Int = 4): Boolean = when {
    this == null || depth < 0 -> false
    this is String -> this == text
    this is Iterable<*> -> any { it.mentions(text, depth - 1) }
    this.javaClass.name.startsWith("java.") -> false
    else -> generateSequence<Class<*>>(javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }
        .any { field -> field.isAccessible = true; field.get(this).mentions(text, depth - 1) }
}
