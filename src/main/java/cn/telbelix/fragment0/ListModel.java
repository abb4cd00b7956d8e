/*
 * Model contract: load hands a list of strings to the callback's onListLoaded.
 */
package cn.telbelix.fragment0;

import java.util.List;

public interface ListModel
{
    void load(ListCallback callback);

    interface ListCallback
    {
        void onListLoaded(List<String> data);
    }
}
