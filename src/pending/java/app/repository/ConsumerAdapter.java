/*
 * Adapts a FareGrouper to java.util.function.BiConsumer. accept passes both arguments unchanged to
 * its invoke method, and andThen uses the default implementation in BiConsumer$_CC.
 */
package app.repository;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class ConsumerAdapter implements BiConsumer {
    public final FareGrouper function;

    public ConsumerAdapter(FareGrouper function) {
        this.function = function;
    }

    @Override
    public void accept(Object first, Object second) {
       this.function.invoke(first, second);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
}
