// Stand-in (stubs/) of the SlimAdapter-style recycler adapter library: fills the registered row
// layout from one data item.
package widget.recycler.adapter.simple;

import widget.recycler.adapter.simple.injector.ViewInjector;

public interface ItemBinder<T> {
    void bind(T data, ViewInjector injector);
}
