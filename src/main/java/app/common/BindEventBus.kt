package app.common

/** Marks a page that receives EventBus events while it exists; its base registers it. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
