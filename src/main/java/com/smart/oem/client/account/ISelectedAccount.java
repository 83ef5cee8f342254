/*
 * Callback with three hooks: one account, a position plus an account, or none.
 */
package com.smart.oem.client.account;

import com.smart.oem.client.bean.AccountBean;

public interface ISelectedAccount {
    void selected(AccountBean beanAccount);

    void lastFirst(Integer positon,AccountBean beanAccount);

    void clear();

}
