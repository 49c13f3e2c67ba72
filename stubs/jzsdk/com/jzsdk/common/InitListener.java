/* Stand-in for the channel's SDK (com.jzsdk). */
package com.jzsdk.common;

public interface InitListener {
    void Success(String s);

    void fail(String s);
}
