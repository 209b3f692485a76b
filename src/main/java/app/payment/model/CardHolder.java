/*
 * Process-wide holder for one payment card, reached through the static instance; setCard returns
 * the holder so calls can be chained.
 */
package app.payment.model;

import payment.sdk.core.data.Card;

public class CardHolder {
    public static CardHolder instance = new CardHolder();
    public Card card = null;

    public static CardHolder getInstance() {
        return instance;
    }

    public Card getCard() {
        return card;
    }

    public CardHolder setCard(Card card) {
        this.card = card;
        return this;
    }
}
