#!/usr/bin/env python3
"""Makes src/main/assets/quotes.sqlite, the quotes database that DiaryDatabaseHelper (type 1) copies on first use.

Tables as the helper reads them: category(_id, name) and quotes(_id, category_id, quote). Category 3 is the one
QuoteActivity opens when no category is passed. Run: python3 build/make-quotes-db.py
"""
import os
import sqlite3

CATEGORIES = [
    (1, "Motivation", [
        "Start where you are; the next step is always a small one.",
        "A page written today is worth more than a perfect page planned for tomorrow.",
        "Effort you repeat becomes the strength you keep.",
    ]),
    (2, "Life", [
        "Ordinary days hold most of the moments worth remembering.",
        "Slow down long enough to notice what is going well.",
        "Every day is a fresh sheet; fill it with something kind.",
    ]),
    (3, "Happiness", [
        "Happiness grows when you write down what made you smile.",
        "Small joys, counted often, add up to a happy life.",
        "Share a good moment and it doubles.",
        "Gratitude turns what you have into enough.",
    ]),
    (4, "Friendship", [
        "A good friend listens to the words you did not say.",
        "Friendship is a quiet promise kept a little every day.",
        "Call the friend you keep thinking about.",
    ]),
    (5, "Calm", [
        "Breathe in, breathe out; this moment is enough.",
        "Write the worry down and let the page hold it for a while.",
        "Quiet minds see clearly.",
    ]),
]


def main():
    path = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "quotes.sqlite")
    path = os.path.normpath(path)
    for suffix in ("", "-wal", "-shm", "-journal"):
        if os.path.exists(path + suffix):
            os.remove(path + suffix)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE category (_id INTEGER PRIMARY KEY, name TEXT)")
    db.execute("CREATE TABLE quotes (_id INTEGER PRIMARY KEY, category_id INTEGER, quote TEXT)")
    quote_id = 1
    for cat_id, name, quotes in CATEGORIES:
        db.execute("INSERT INTO category (_id, name) VALUES (?, ?)", (cat_id, name))
        for text in quotes:
            db.execute("INSERT INTO quotes (_id, category_id, quote) VALUES (?, ?, ?)", (quote_id, cat_id, text))
            quote_id += 1
    # The helper opens the copy at version 1: the same here, so no onCreate/onUpgrade runs on it.
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("wrote", path)


if __name__ == "__main__":
    main()
