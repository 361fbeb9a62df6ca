/*
 * Reaches the application's singleton DI component through the base application and offers a view
 * model factory whose session helper comes from that component.
 */
package gf

import app.di.SingletonModuleImpl
import base.BaseApplication
import dagger.hilt.internal.GeneratedComponentManager
import lf.ViewModelFactory

/** The parts of the application's DI graph that screens reach directly. */
class AppGraph(private val module: SingletonModuleImpl) {

    /**
     * The factory gets a lambda, not a helper, so the module is asked for one only when the lambda
     * runs.
     */
    val viewModelFactory: ViewModelFactory = ViewModelFactory { module.createSessionHelper() }

    companion object {
        fun getAppComponent(): AppGraph {
            // Both casts throw ClassCastException if the application or its component is of
            // another type; each call builds a new AppGraph.
            val app = BaseApplication.getBaseApplication() as GeneratedComponentManager<*>
            return AppGraph(app.generatedComponent() as SingletonModuleImpl)
        }
    }
}
