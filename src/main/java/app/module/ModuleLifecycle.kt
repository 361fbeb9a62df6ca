package app.module

import appinit.AppProxy

/**
 * A feature module's hooks into the Application's life; the same members as [AppProxy], so the
 * Application drives modules and proxies alike.
 */
interface ModuleLifecycle : AppProxy
