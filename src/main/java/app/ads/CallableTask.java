/*
 * Sub-interface of Callable that adds no methods of its own.
 */
package app.ads;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {

}
