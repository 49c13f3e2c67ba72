/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.common;

public interface ExitListener {
    void ExitSuccess(String s);

    void fail(String s);
}
