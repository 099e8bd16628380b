/*
 * Callback contract that receives a named event with its Bundle parameters.
 */
package app.events;

import android.os.Bundle;

public interface EventListener {

    public void onEvent(String event, Bundle params);


}
