#!/usr/bin/env python3
"""Stand-in for the FlyOne backend API (the service behind TMAService and its oauth/token).

The real backend can't be had, so this small server answers the calls that the app's jobs make,
computing every answer from in-memory state, the request and data.json (stations, a flights table
with dates as day offsets from today, fares, seat maps, add-ons, fees, vouchers, content).
It speaks the JSON field names of the app's models. Standard library only.

    python3 stubs/backend/server.py --port 0      # prints "listening 127.0.0.1 <port>" first

Tokens: POST /oauth/token (form or query fields) hands out bearer tokens: anonymous (any
grant_type other than password/refresh_token), user (grant_type=password with username and
password) and refreshed (grant_type=refresh_token). Every other call needs a live bearer token,
else 401; /api/v1/users/{id}/... also needs the token of that user, else 403.

3-D Secure: a card payment sent with tds=true first gets a payer-authentication set-up (token, reference,
collection URL); POST /stub/tds/collect (form field JWT) stands for the issuer's device-data collection
page, after which the payment sent again with that reference is taken.

POST /stub/slow?path=P&seconds=N makes the next answer to path P wait N seconds (a slow network).
"""
import argparse
import hashlib
import json
import os
import random
import re
import secrets
import sys
import threading
import uuid
from datetime import date, datetime, time as dtime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse
from zoneinfo import ZoneInfo

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = {}
CARRIER = "5F"
FMT = "%Y-%m-%dT%H:%M:%S"

class ApiError(Exception):
    def __init__(self, status, message, code=None, extra=None):
        super().__init__(message)
        self.status, self.message, self.code, self.extra = status, message, code or status, extra or {}

def fail(status, message, code=None, **extra):
    raise ApiError(status, message, code, extra)

def fail_if(condition, status, message, code=None, **extra):
    if condition:
        fail(status, message, code, **extra)

def now():
    return datetime.now(timezone.utc)

def today():
    return now().date()

def fmt_z(dt):
    return dt.astimezone(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S+0000")

def money(x):
    return round(float(x) + 1e-9, 2)

def E(names, value=""):
    """Fields that all hold the same value, e.g. the empty ones of a model."""
    return dict.fromkeys(names.split(), value)

def name_of(p):
    n = p.get("name") or {}
    return (n.get("first") or "").strip(), (n.get("last") or "").strip()

# ---------------------------------------------------------------- flights, fares, seats

def station(code, what="station"):
    code = (code or "").upper()
    fail_if(code not in STATIONS, 400, f"Unknown {what}: {code or '(none)'}", 4001)
    return code

def parse_day(text, what="date"):
    try:
        return datetime.strptime((text or "")[:10], "%Y-%m-%d").date()
    except ValueError:
        fail(400, f"Invalid {what}: {text!r}", 4002)

def flights_on(origin, dest, day):
    off = (day - today()).days
    out = [f for f in DATA["flights"] if f["origin"] == origin and f["destination"] == dest
           and f["days"][0] <= off <= f["days"][1] and (off - f["days"][0]) % f["days"][2] == 0]
    return sorted(out, key=lambda f: f["departs"])

def fkey(f, day):
    return f"{CARRIER}{f['number']}_{day:%Y%m%d}_{f['origin']}{f['destination']}"

def flight_by_key(key, bookable=False):
    """The flight and day of a reference made by fkey; bookable also asks that it flies then and later."""
    m = re.fullmatch(r"[A-Z0-9]{2}(\d+)_(\d{8})_([A-Z]{3})([A-Z]{3})", key or "")
    if m:
        day = datetime.strptime(m[2], "%Y%m%d").date()
        for f in (flights_on(m[3], m[4], day) if bookable else DATA["flights"]):
            if (f["number"], f["origin"], f["destination"]) == (m[1], m[3], m[4]):
                if bookable and times(f, day)[0] <= now() + timedelta(hours=1):
                    fail(409, f"The flight {key} can no longer be booked", 4099)
                return f, day
    fail(400, f"Unknown flight: {key}", 4003)

def times(f, day):
    dep = datetime.combine(day, dtime.fromisoformat(f["departs"]), ZoneInfo(STATIONS[f["origin"]]["timeZoneId"]))
    arr = (dep.astimezone(timezone.utc) + timedelta(minutes=f["minutes"])).astimezone(
        ZoneInfo(STATIONS[f["destination"]]["timeZoneId"]))
    return dep, arr

def rate(cur):
    for c in DATA["currencies"]:
        if c["currencyCode3C"] == cur:
            return c["rate"]
    fail(400, f"Unknown currency: {cur}", 4004)

def fare_amounts(f, day, cls, pax_type, cur):
    """Base fare and taxes of one passenger, in currency cur."""
    prod = PRODUCTS.get(cls) or fail(400, f"Unknown fare class: {cls}", 4005)
    days_out = max(0, (day - today()).days)
    rise = 1 + max(0, DATA["lastMinuteDays"] - days_out) * DATA["lastMinuteStep"]
    base = DATA["infantFare"] if pax_type == "INF" else f["fare"] * prod["factor"] * rise * DATA["paxFare"].get(pax_type, 1.0)
    return money(base * rate(cur)), money(DATA["paxTax"].get(pax_type, DATA["paxTax"]["ADT"]) * rate(cur))

def pax_price(f, day, cls, pax_type, count, cur):
    base, tax = fare_amounts(f, day, cls, pax_type, cur)
    return {"currency": cur, "basePrice": base, "taxesAndFees": tax, "discount": 0, "promoCodeDiscount": 0,
            "paxType": pax_type, "count": count, "totalPoints": 0, "totalPrice": money(base + tax),
            "total": money((base + tax) * count)}

def aircraft(f):
    return DATA["aircraft"][f["aircraft"]]

def seat_group(ac, row):
    return next(g for g in ac["groups"] if g["rows"][0] <= row <= g["rows"][1])

def blocked_seats(key, ac):
    """Seats sold by other channels: a fixed pseudo-random share per flight."""
    seats = [f"{r}{c}" for r in range(1, ac["rows"] + 1) for c in ac["columns"]]
    return set(random.Random(key).sample(seats, int(len(seats) * ac["blockedShare"])))

def units_left(f, day):
    key, ac = fkey(f, day), aircraft(f)
    return ac["rows"] * len(ac["columns"]) - len(blocked_seats(key, ac)) - S.sold.get(key, 0)

def segment_json(f, day):
    key, (dep, arr) = fkey(f, day), times(f, day)
    o, d = f["origin"], f["destination"]
    dep_s, arr_s, board = dep.strftime(FMT), arr.strftime(FMT), (dep - timedelta(minutes=30)).strftime(FMT)
    info = {"carrierCode": CARRIER, "flightNumber": f["number"], "aircraftIdentifier": f["aircraft"], "passengers": [],
            "flightDate": day.isoformat(), "arrivalStationCode": d, "departureStationCode": o, "arrivalTime": arr_s,
            "departureTime": dep_s, "departureDate": dep_s, "boardingTime": board, "operatingFlightNumber": f["number"],
            "marketingCarrier": CARRIER, "operatingCarrier": CARRIER, **E("checkInEnabled hasCheckedInPassengers", False),
            **E("opSuffix checkInStart checkInEnd arrivalGate actualArrivalGate departureGate actualDepartureGate "
                "operatedByText"), **E("cancellable rebookable", True)}
    leg = {"origin": o, "destination": d, "departure": dep_s, "actualDeparture": "", "arrival": arr_s,
           "actualArrival": "", "flightInfo": info, "operatingCarrier": CARRIER, "marketingCarrier": CARRIER,
           "isFlight": True, "subjectToGovtApproval": False, "departureTerminal": STATIONS[o]["terminal"]}
    return {"origin": o, "destination": d, "departure": dep_s, "actualDeparture": "", "arrival": arr_s,
            "actualArrival": "", "flightInfo": info, "international": STATIONS[o]["country"] != STATIONS[d]["country"],
            "legs": [leg], "operatingCarrier": CARRIER, "marketingCarrier": CARRIER, "reference": key, "status": "",
            "isFlight": True, "boardingTime": board, "stops": "0"}

def product_json(f, day, cls, pax_counts, cur):
    key = fkey(f, day)
    prices = [pax_price(f, day, cls, t, n, cur) for t, n in pax_counts.items() if n > 0]
    return {"name": PRODUCTS[cls]["name"], "displayPrice": pax_price(f, day, cls, "ADT", 1, cur), "paxPrices": prices,
            "fares": [{"bookingClass": cls, "reference": f"F_{key}_{cls}", "fareClass": cls, "fareBasis": cls + "OW",
                       "fareInfo": "", "fareBasisCode": cls + "OW"}],
            "availability": {"units": max(0, units_left(f, day))}}

def journey_json(f, day, products):
    seg = segment_json(f, day)
    return {"origin": seg["origin"], "destination": seg["destination"], "departure": seg["departure"],
            "arrival": seg["arrival"], "actualDeparture": "", "actualArrival": "", "segments": [seg],
            "products": products, "reference": "J_" + seg["reference"]}

def search(origin, dest, day, pax_counts, cur, club):
    fail_if(day < today(), 400, "The departure date is in the past", 4006)
    classes = [p["key"] for p in DATA["fareProducts"] if club or len(p["key"]) == 2]
    return [journey_json(f, day, [product_json(f, day, c, pax_counts, cur) for c in classes])
            for f in flights_on(origin, dest, day) if times(f, day)[0] > now() + timedelta(hours=1)]

def pax_counts_from_query(q):
    types, counts = (q.get("paxTypes") or "ADT").split(","), (q.get("paxCount") or "1").split(",")
    fail_if(len(types) != len(counts), 400, "paxTypes and paxCount differ in length", 4007)
    pax = {}
    for t, n in zip(types, counts):
        fail_if(not n.isdigit(), 400, f"Invalid passenger count: {n}", 4007)
        pax[t.strip()] = pax.get(t.strip(), 0) + int(n)
    check_pax_counts(pax)
    return pax

def check_pax_counts(pax):
    seated = sum(n for t, n in pax.items() if t != "INF")
    fail_if(pax.get("ADT", 0) < 1 and seated - pax.get("CHD", 0) < 1, 400, "At least one adult must travel", 4008)
    fail_if(pax.get("INF", 0) > pax.get("ADT", 0), 400, "Each infant must travel with an adult", 4008)
    fail_if(seated > 9, 400, "At most 9 passengers per booking", 4008)

# ---------------------------------------------------------------- state

class State:
    def __init__(self):
        self.lock = threading.RLock()
        self.tokens, self.refresh, self.users, self.carts, self.bookings = {}, {}, {}, {}, {}
        self.vouchers = {v["reference"].upper(): dict(v, balance=v["amount"]) for v in DATA["vouchers"]}
        self.seats = {}      # segment reference -> {seat: (holder, passengerNumber)}; holder is a cart id or PNR
        self.sold = {}       # flight key -> booked seats
        self.ssr_sold = {}   # (code, journey or segment reference) -> units sold
        self.resets = {}     # password reset token -> (user id, expiry)
        self.outbox = []     # mails "sent" (password reset links), readable at GET /stub/outbox
        self.device_messages = {}
        self.push_devices = {}  # device id -> push registration (token, preference, language)
        self.payer_auth = {}    # 3-D Secure reference id -> {token, cart, card, collected}
        self.slow = {}          # path -> seconds its next answer waits, set at POST /stub/slow

S = None
ROUTES = []

def route(method, pattern, public=False):
    def deco(fn):
        ROUTES.append((method, re.compile(pattern + "$"), fn, public))
        return fn
    return deco

def public_json(obj):
    if isinstance(obj, dict):
        return {k: public_json(v) for k, v in obj.items() if not k.startswith("_")}
    if isinstance(obj, list):
        return [public_json(v) for v in obj]
    return obj

# ---------------------------------------------------------------- tokens and users

def issue_token(sub="", person="", device=""):
    access, refresh = secrets.token_hex(20), secrets.token_hex(20) if sub else ""
    ttl = DATA["tokenSeconds"]
    S.tokens[access] = {"sub": sub, "exp": now() + timedelta(seconds=ttl), "device": device}
    if refresh:
        S.refresh[refresh] = sub
    user = S.users.get(sub, {})
    return {"access_token": access, "token_type": "bearer", "refresh_token": refresh, "expires_in": str(ttl - 1),
            "scope": "member" if sub else "anonymous", "jti": str(uuid.uuid4()), "sub": sub, "tenant": "flyone",
            "customerNumber": user.get("_customer", ""), "personId": person, "blocked": False}

@route("POST", r"/oauth/token", public=True)
def h_token(req):
    fields = dict(req.q)
    if isinstance(req.body, dict):
        fields.update({k: str(v) for k, v in req.body.items()})
    grant, device = fields.get("grant_type", ""), fields.get("device_id", req.headers.get("device-id", ""))
    if grant == "refresh_token":
        sub = S.refresh.pop(fields.get("refresh_token", ""), None)
        fail_if(not sub or sub not in S.users, 401, "Invalid refresh token", 4011, error="invalid_grant")
        return issue_token(sub, S.users[sub]["_customer"], device)
    if fields.get("username"):
        user = find_user(fields.get("username", ""))
        if not user or not check_password(user, fields.get("password", "")):
            fail(401, "Bad credentials", 4012, error="invalid_grant")
        return issue_token(user["id"], user["_customer"], device)
    fail_if(not fields.get("client_id"), 400, "client_id is required", 4013, error="invalid_client")
    return issue_token("", "", device)

def hash_password(pw, salt=None):
    salt = salt or secrets.token_hex(8)
    return salt + "$" + hashlib.sha256((salt + pw).encode()).hexdigest()

def check_password(user, pw):
    return hash_password(pw, user["_password"].split("$")[0]) == user["_password"]

def check_password_rules(pw):
    if len(pw or "") < 8 or not re.search(r"[A-Za-z]", pw) or not re.search(r"\d", pw):
        fail(400, "The password needs at least 8 characters with letters and digits", 4014)

def find_user(username):
    return next((u for u in S.users.values() if u["username"].lower() == (username or "").strip().lower()), None)

def profile_json(p, pid=None):
    p = dict(p or {})
    name = {**E("first last"), **E("middle suffix title", None), **(p.get("name") or {})}
    fail_if(not name["first"].strip() or not name["last"].strip(), 400, "First and last name are required", 4015)
    if p.get("dateOfBirth"):
        fail_if(parse_day(p["dateOfBirth"], "date of birth") > today(), 400, "The date of birth is in the future", 4016)
    out = {"id": pid or p.get("id") or str(uuid.uuid4()), "phones": [], "travelDocuments": [], "paxType": "ADT",
           "airline": CARRIER, "primId": 0, **E("email memberId memberPrefixId"),
           **E("address dateOfBirth ffid gender nationality organization membershipNumber", None)}
    out.update({k: v for k, v in p.items() if k in out and v is not None and k not in ("id", "primId")})
    out["name"] = name
    return out

def user_json(u):
    return public_json(dict(u, password=None))

def the_user(req):
    uid = req.groups["uid"]
    fail_if(uid not in S.users, 404, "User not found", 4041)
    return S.users[uid]

@route("POST", r"/api/v1/users")
def h_register(req):
    body = req.body or {}
    username = (body.get("username") or "").strip()
    fail_if(not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", username), 400, "The username must be an e-mail address", 4017)
    fail_if(find_user(username), 409, "An account with this e-mail exists already", 4091)
    check_password_rules(body.get("password"))
    profiles = body.get("profiles") or []
    fail_if(not profiles, 400, "A profile is required", 4015)
    main = profile_json(profiles[0])
    main["email"] = main["email"] or username
    uid, customer = str(uuid.uuid4()), "FO" + str(random.randint(10 ** 7, 10 ** 8 - 1))
    main["membershipNumber"] = customer
    S.users[uid] = {"id": uid, "enabled": True, "username": username, "roles": ["ROLE_MEMBER"], "profiles": [main],
                    "membership": None,  # a club membership is bought; a new account has none
                    "preferences": None, "_password": hash_password(body["password"]), "_customer": customer,
                    "_wallet": float(DATA["newUserWalletCredit"])}
    return user_json(S.users[uid])

@route("GET", r"/api/v1/users/(?P<uid>[^/]+)")
def h_user(req):
    return user_json(the_user(req))

@route("PUT", r"/api/v1/users/(?P<uid>[^/]+)/profile")
def h_user_profile(req):
    u = the_user(req)
    u["profiles"][0] = profile_json(dict(u["profiles"][0], **(req.body or {})), u["profiles"][0]["id"])
    return user_json(u)

@route("GET", r"/api/v1/users/(?P<uid>[^/]+)/profiles")
def h_profiles(req):
    return the_user(req)["profiles"]

@route("POST", r"/api/v1/users/(?P<uid>[^/]+)/profiles")
def h_profile_add(req):
    u = the_user(req)
    p = profile_json(req.body, str(uuid.uuid4()))
    fail_if(any(name_of(x) == name_of(p) for x in u["profiles"]), 409, "A traveller with this name exists already", 4092)
    u["profiles"].append(p)
    return p

def profile_index(u, pid):
    i = next((i for i, p in enumerate(u["profiles"]) if p["id"] == pid), None)
    fail_if(i is None, 404, "Profile not found", 4042)
    return i

@route("PUT", r"/api/v1/users/(?P<uid>[^/]+)/profiles/(?P<pid>[^/]+)")
def h_profile_update(req):
    u = the_user(req)
    i = profile_index(u, req.groups["pid"])
    u["profiles"][i] = profile_json(dict(u["profiles"][i], **(req.body or {})), u["profiles"][i]["id"])
    return u["profiles"][i]

@route("DELETE", r"/api/v1/users/(?P<uid>[^/]+)/profiles/(?P<pid>[^/]+)")
def h_profile_delete(req):
    u = the_user(req)
    i = profile_index(u, req.groups["pid"])
    fail_if(i == 0, 400, "The account holder's own profile can't be deleted", 4018)
    return u["profiles"].pop(i)

@route("PUT", r"/api/v1/users/(?P<uid>[^/]+)/password")
def h_password_change(req):
    u, body = the_user(req), req.body or {}
    if not check_password(u, body.get("currentPassword") or body.get("oldPassword") or ""):
        fail(400, "The current password is wrong", 4019)
    check_password_rules(body.get("newPassword"))
    u["_password"] = hash_password(body["newPassword"])
    return user_json(u)

@route("POST", r"/api/v1/users/password/reset_link")
def h_reset_link(req):
    body = req.body or {}
    u = find_user(body.get("username"))
    fail_if(not u, 404, "No account with this e-mail", 4043)
    first, last = name_of(u["profiles"][0])
    for given, real in ((body.get("firstname"), first), (body.get("lastname"), last)):
        fail_if(given and given.strip().lower() != real.lower(), 400, "The name does not match the account", 4020)
    token = secrets.token_urlsafe(16)
    S.resets[token] = (u["id"], now() + timedelta(hours=1))
    S.outbox.append({"to": u["username"], "subject": "Reset your password", "token": token,
                     "link": "https://flyone.test/reset-password?token=" + token})
    return "A reset link was sent to " + u["username"]

@route("POST", r"/api/v1/users/password/reset")
def h_reset(req):
    body = req.body or {}
    uid, exp = S.resets.get(body.get("token") or "", (None, None))
    fail_if(not uid or exp < now(), 400, "The reset link is invalid or has expired", 4021)
    check_password_rules(body.get("password"))
    S.users[uid]["_password"] = hash_password(body["password"])
    del S.resets[body["token"]]
    for t in [t for t, v in S.tokens.items() if v["sub"] == uid]:
        del S.tokens[t]
    return "The password was changed"

@route("GET", r"/stub/outbox", public=True)
def h_outbox(req):
    return S.outbox

@route("GET", r"/api/v1/users/(?P<uid>[^/]+)/account")
def h_wallet(req):
    u, cur = the_user(req), req.q.get("currency") or DATA["currency"]
    return {"accountNumber": "W" + u["_customer"], "amount": money(u["_wallet"] * rate(cur)), "currency": cur}

# ---------------------------------------------------------------- content

def content_stations():
    out = []
    for s in DATA["stations"]:
        routes = sorted({f["destination"] for f in DATA["flights"] if f["origin"] == s["code"]})
        out.append({"code": s["code"], "cityName": s["cityName"], "country": s["country"], "name": "station_" + s["code"],
                    "fallbackName": s["fallbackName"], "alias": [], "terminal": s["terminal"],
                    "timeZoneId": s["timeZoneId"], "thumbnailURL": None, "acceptsCheckin": True,
                    "coordinate": {"longitude": s["longitude"], "latitude": s["latitude"]},
                    "routes": [{"code": r, "rules": None, "flags": [], "information": None} for r in routes],
                    "displayedDistance": "", "distance": 0.0, "images": {"LARGE": "", "MEDIUM": "", "SMALL": ""},
                    "html": "", "isRealStation": True, "stationType": "FLIGHT", "descriptionAvailable": False,
                    "order": s["order"], "countryOrder": 99999, "countryName": "", "nonActive": False})
    return out

def content(name):
    d = DATA
    if name == "stations":
        return content_stations()
    if name == "localizations":
        return [{"code": c, "keys": keys} for c, keys in d["localizations"].items()]
    if name == "countries":
        return [dict(c, id=c["countryCode"], states=[]) for c in d["countries"]]
    if name == "currencies":
        return [{"id": c["currencyCode3C"], "currencyCode3C": c["currencyCode3C"], "currencySymbol": c["currencySymbol"],
                 "fallbackName": c["fallbackName"], "name": c["name"], "order": c["order"],
                 "rates": {x["currencyCode3C"]: x["rate"] / c["rate"] for x in d["currencies"]},
                 "roundingFactor": c["roundingFactor"]} for c in d["currencies"]]
    if name == "carriers":
        return [dict(c, id=c["code"]) for c in d["carriers"]]
    if name == "configuration":
        return [d["configuration"]]
    if name == "bookingClass":
        return [{"id": b["code"], "name": b["name"], "domesticName": None, "fallbackName": b["fallbackName"],
                 "code": b["code"], "fares": b["fares"], "domesticFares": [], "ssrs": [s["code"] for s in d["ssrs"]],
                 "active": True, "baggage": b["baggage"], "codeShareFares": [], "subtitle": None,
                 "benefitsHeaders": None, "baggageFares": {}, "carrierFares": {}} for b in d["bookingClasses"]]
    if name == "fares":
        return [{"id": p["key"], "title": p["name"], "name": p["name"], "group": p["key"][:2], "fallbackName": p["name"],
                 "image": "", "code": p["key"], "included": True, "color": "#1565C0",
                 "additionalContent": [{"title": r, "description": None, "icon": None}
                                       for r in d["fareRules"].get(p["key"][:2], [])],
                 "order": i, "description": None, "disclaimer": None, "bottomDisclaimer": None, "visibility": True}
                for i, p in enumerate(d["fareProducts"])]
    if name == "fees":
        return [{"name": f["code"], "fallbackName": f["type"], "id": f["code"], "code": f["code"],
                 "price": {c["currencyCode3C"]: money(f["price"] * c["rate"]) for c in d["currencies"]}}
                for f in d["fees"]]
    if name == "ssr":
        return [{"id": s["code"], "code": s["code"], "group": s["group"], "name": s["name"], "description": None,
                 "domesticName": None, "fallBackName": s["name"], "refType": s["refType"], "image": "",
                 "comboSettings": {}, "order": i, "tags": []} for i, s in enumerate(d["ssrs"])]
    if name == "ssrGroup":
        return [{"id": g["identifier"], "identifier": g["identifier"], "image": "", "name": g["name"], "domesticName": None,
                 "fallBackName": g["fallBackName"], "order": g["order"], "domesticOrder": g["order"],
                 "subGroups": [dict({"domesticOrder": s["order"], "fallBackTitle": s["title"], "hidden": False,
                                     "additionalDiscount": {"discountEnabled": False, "discountTitle": ""},
                                     "alternateNames": {}, **E("subtitle description bottomDescription image "
                                                               "fallBackSubTitle upsellImage"),
                                     **E("selectionType domesticTitle domesticSubtitle domesticDescription "
                                         "domesticImage", None)}, **s) for s in g["subGroups"]],
                 "subtitle": "", "title": g["fallBackName"], "description": "", "icon": "", "alternateNames": {},
                 "reszizedIconUrl": ""} for g in d["ssrGroups"]]
    if name == "seatConfig":
        return [{"id": s["id"], "seatDisplay": {"backgroundColor": s["color"], "buttonEnabled": True,
                                                 "foregroundColor": "#FFFFFF", "icon": "", "image": "",
                                                 "placeholderIcon": "", "placeholderImage": s.get("image", s["id"]), "textDisplayType": "seat"},
                 "seatLogic": {"hasInfant": False, "seatAvailability": s.get("availability", "OPEN"), "seatGroup": s["seatGroup"],
                               "seatGroups": [s["seatGroup"]], "seatType": s.get("seatType", "NormalSeat"), "state": s.get("state", "OPEN")}}
                for s in d["seatConfig"]]
    if name == "content":
        return content_items()
    fail(404, f"Unknown content: {name}", 4044)

def content_items():
    out, at, fmt = [], now(), "%Y-%m-%dT%H:%M:%S.000"
    for c in DATA["content"]:
        start, end = [datetime.combine(today() + timedelta(days=n), dtime(0, 0), timezone.utc) for n in c.get("days", [0, 0])]
        if "days" in c and not start <= at < end + timedelta(days=1):
            continue  # a promotion is served only while it runs
        for lang, (title, summary, html) in c["text"].items():
            out.append({"id": c["id"] + "-" + lang if lang else c["id"], "code": c["code"], "language": lang, "type": c["type"],
                        "startDate": start.strftime(fmt) if "days" in c else None, "endDate": end.strftime(fmt) if "days" in c else None,
                        "travelStart": None, "travelEnd": None, "html": html, "images": [], "promoCode": "", "title": title,
                        "summary": summary, "deepLink": {"title": title, "uri": c.get("deepLink", "")}, "deepLinkText": None})
    return out

@route("GET", r"/api/v1/content/(?P<name>\w+)")
def h_content(req):
    return content(req.groups["name"])

# ---------------------------------------------------------------- availability

@route("GET", r"/api/v1/flights/availability")
def h_availability(req):
    q = req.q
    o, d = station(q.get("origin"), "origin"), station(q.get("destination"), "destination")
    fail_if(o == d, 400, "Origin and destination are the same", 4009)
    pax, cur, club = pax_counts_from_query(q), q.get("currency") or DATA["currency"], q.get("clubFares") == "true"
    rate(cur)
    dep = parse_day(q.get("departureDate"), "departure date")
    out = search(o, d, dep, pax, cur, club)
    inbound = []
    if q.get("returnDate"):
        ret = parse_day(q["returnDate"], "return date")
        fail_if(ret < dep, 400, "The return date is before the departure date", 4010)
        o2, d2 = station(q.get("origin2") or d), station(q.get("destination2") or o)
        inbound = search(o2, d2, ret, pax, cur, club)
    return {"outbound": out, "inbound": inbound}

def lowest_fares(o, d, around, cur):
    out = []
    for i in range(-7, 8):
        day = around + timedelta(days=i)
        prices = [pax_price(f, day, "LI", "ADT", 1, cur)["totalPrice"] for f in flights_on(o, d, day)
                  if day >= today() and times(f, day)[0] > now() + timedelta(hours=1)]
        if prices:
            out.append({"date": day.isoformat(), "value": min(prices), "currency": cur})
    return out

@route("POST", r"/api/v1/lowfare")
def h_lowfare(req):
    body = req.body or {}
    o = station(body.get("origin") or body.get("departureStation"), "origin")
    d = station(body.get("destination") or body.get("arrivalStation"), "destination")
    cur = body.get("currency") or body.get("currencyCode") or DATA["currency"]
    rate(cur)
    dates = [v for v in body.values() if isinstance(v, str) and re.fullmatch(r"\d{4}-\d{2}-\d{2}", v)]
    fail_if(not dates, 400, "A departure date is required", 4002)
    res = {"outbound": lowest_fares(o, d, parse_day(dates[0]), cur), "inbound": [], "currencyCode": cur}
    if len(dates) > 1:
        res["inbound"] = lowest_fares(d, o, parse_day(dates[1]), cur)
    return res

@route("GET", r"/api/v1/validDates/(?P<o>\w+)/(?P<d>\w+)")
def h_valid_dates(req):
    o, d = station(req.groups["o"]), station(req.groups["d"])
    cal = {}
    for off in range(0, max(f["days"][1] for f in DATA["flights"]) + 1):
        day = today() + timedelta(days=off)
        if flights_on(o, d, day):
            cal.setdefault(day.year, {}).setdefault(day.month, []).append(day.day)
    return {"result": {"msgs": [], "isSuccess": True},
            "calender": [{"year": y, "month": [{"month": m, "days": ds} for m, ds in ms.items()]} for y, ms in cal.items()]}

# ---------------------------------------------------------------- carts

def passenger_json(p, number):
    out = {"paxType": "ADT", "passengerNumber": number, "travelDocs": [], "cultureCode": "EN", "typeCode": "P",
           "notificationOptIn": True, "passengerBags": [], **E("gender dateOfBirth ffid phone email nationality passengerKey "
                                                               "eticketNumber travellingWith passengerProgram customerNumber addresses", None)}
    out.update({k: v for k, v in (p or {}).items() if v is not None})
    out["name"] = {**E("first last"), **E("middle suffix title", None), **(out.get("name") or {})}
    if out.get("passengerNumber") is None:
        out["passengerNumber"] = number
    out["passengerKey"] = out.get("passengerKey") or f"P{out['passengerNumber']}"
    return out

def pax_count_of(cart):
    counts = {}
    for p in cart["passengers"]:
        counts[p["paxType"]] = counts.get(p["paxType"], 0) + 1
    return counts

def seated(cart):
    return [p for p in cart["passengers"] if p["paxType"] != "INF"]

def chosen(journey, bookable=False):
    """The flight and fare class that a cart journey stands for."""
    prod = (journey.get("products") or [{}])[0]
    fare = (prod.get("fares") or [{}])[0]
    m = re.fullmatch(r"F_(.+)_([A-Z]{2,3})", fare.get("reference") or "")
    key, cls = (m[1], m[2]) if m else ((journey.get("reference") or "")[2:], fare.get("bookingClass") or "")
    f, day = flight_by_key(key, bookable)
    fail_if(cls not in PRODUCTS, 400, f"Unknown fare class: {cls or '(none)'}", 4005)
    return f, day, cls

def rebuild_journeys(journeys_in, pax, cur):
    out = []
    for j in journeys_in:
        if j.get("_booked"):
            out.append(j)
            continue
        f, day, cls = chosen(j, True)
        out.append(journey_json(f, day, [product_json(f, day, cls, pax, cur)]))
    fail_if(not out, 400, "A cart needs at least one journey", 4022)
    return out

def seg_refs(cart):
    return {s["reference"]: j["reference"] for j in cart["journeys"] for s in j["segments"]}

def price(cart):
    """Recomputes product prices and the price breakdown from journeys, passengers and add-ons."""
    cur, counts = cart["currency"], pax_count_of(cart)
    fare = taxes = anc = fees = 0.0
    breakdown = {}
    for j in cart["journeys"]:
        if not j.get("_booked"):  # a booked journey keeps the prices it was sold at
            f, day, cls = chosen(j)
            j["products"] = [product_json(f, day, cls, counts, cur)]
        for pp in j["products"][0]["paxPrices"]:
            fare += pp["basePrice"] * pp["count"]
            taxes += pp["taxesAndFees"] * pp["count"]
            b = breakdown.setdefault(pp["paxType"], [0.0, 0.0])
            b[0] += pp["basePrice"]
            b[1] += pp["taxesAndFees"]
    for s in cart["ssrs"]:
        anc += sum(r["price"]["total"] * r["quantity"] for r in s["references"])
    for s in cart["seats"]:
        anc += sum(d["price"]["totalPrice"] for d in s["seatDetails"])
    for fe in cart["fees"]:
        fees += sum(r["price"]["total"] * r["quantity"] for r in fe["references"])
    total = money(fare + taxes + anc + fees)
    cart["priceBreakdown"] = {
        "balanceDue": money(total - cart.get("_paid", 0.0)), "balanceDuePoints": 0, "currency": cur, "totalPoints": 0,
        "total": total, "fare": money(fare), "totalDiscount": 0, "ancillaries": money(anc), "ancillaryTaxes": 0,
        "taxesAndService": money(taxes), "fees": money(fees), "taxes": money(taxes),
        "paxBreakDown": [{"count": counts.get(t, 0), "fare": money(b[0]), "paxType": t, "discount": 0, "fees": 0,
                          "taxes": money(b[1]), "taxesAndService": money(b[1]), "taxesAndServices": [],
                          "total": money(b[0] + b[1]), "totalPoints": 0} for t, b in breakdown.items()],
        "journeyBreakDown": []}
    return cart

def new_cart(body, cart=None):
    cur = body.get("currency") or (cart or {}).get("currency") or DATA["currency"]
    rate(cur)
    pax_in = body.get("passengers") or []
    if pax_in:
        passengers = [passenger_json(p, i) for i, p in enumerate(pax_in)]
    elif cart and cart["passengers"]:
        passengers = cart["passengers"]
    else:  # passengers from the counts of the first journey's product
        prod = ((body.get("journeys") or [{}])[0].get("products") or [{}])[0]
        types = [t for pp in prod.get("paxPrices") or [] for t in [pp.get("paxType") or "ADT"] * int(pp.get("count") or 0)]
        passengers = [passenger_json({"paxType": t}, i) for i, t in enumerate(sorted(types or ["ADT"], key="ADT CHD INF".find))]
        for n, inf in enumerate(p for p in passengers if p["paxType"] == "INF"):
            inf["travellingWith"] = n
    counts = {}
    for p in passengers:
        counts[p["paxType"]] = counts.get(p["paxType"], 0) + 1
    check_pax_counts(counts)
    cart = cart or {"id": str(uuid.uuid4()), "status": "New", "reference": "", "ssrs": [], "seats": [], "fees": [],
                    "contactDetails": [passenger_json({}, 0)], "bookingComments": [], "paxBags": [], "bundle": None,
                    "prepaidProduct": None, "owningCarrierCode": CARRIER, "_paid": 0.0}
    cart.update({"travelType": body.get("travelType") or cart.get("travelType") or "Private", "currency": cur,
                 "promoCode": body.get("promoCode") or "", "passengers": passengers})
    cart["journeys"] = rebuild_journeys(body.get("journeys") or cart.get("journeys") or [], counts, cur)
    for j in cart["journeys"]:
        if j["products"][0]["availability"]["units"] < len(seated(cart)):
            fail(409, f"Not enough seats left on {j['segments'][0]['flightInfo']['flightNumber']}", 4093)
    drop_addons_outside(cart)
    return price(cart)

def drop_addons_outside(cart):
    refs = seg_refs(cart)
    for s in cart["ssrs"]:
        s["references"] = [r for r in s["references"]
                           if r.get("segmentReference") in refs or r.get("journeyReference") in refs.values()]
    cart["ssrs"] = [s for s in cart["ssrs"] if s["references"]]
    for s in [s for s in cart["seats"] if s["reference"] not in refs]:
        release_seats(s["reference"], cart["id"])
    cart["seats"] = [s for s in cart["seats"] if s["reference"] in refs]

def get_cart(req):
    cart = S.carts.get(req.groups.get("cid") or "")
    fail_if(not cart, 404, "Cart not found", 4045)
    return cart

def open_cart(req):
    cart = get_cart(req)
    fail_if(cart["status"] in ("CONFIRMED", "Committed"), 409, "The cart has been booked already", 4094)
    return cart

def cart_out(cart):
    return public_json(cart)

@route("POST", r"/api/v1/cart(?:/loggedIn)?")
def h_cart_create(req):
    body = req.body or {}
    cid = req.q.get("cartId") or body.get("id")
    cart = S.carts.get(cid) if cid else None
    fail_if(cart and cart.get("_pnr"), 409, "The cart has been booked already", 4094)
    cart = new_cart(body, cart)
    cart["_device"], cart["_user"] = req.headers.get("device-id", ""), req.sub
    S.carts[cart["id"]] = cart
    return cart_out(cart)

@route("POST", r"/api/v1/cart/price")
def h_cart_price(req):
    body = req.body or {}
    cid = req.q.get("cartId") or body.get("id")
    if cid and cid in S.carts and not S.carts[cid].get("_pnr"):
        return cart_out(new_cart(body, S.carts[cid]))
    cart = new_cart(body)
    cart["id"] = ""
    return cart_out(cart)

@route("POST", r"/api/v1/cart/fareRules")
def h_fare_rules(req):
    groups = []
    for j in (req.body or {}).get("journeys") or []:
        f, day, cls = chosen(j)
        rules = DATA["fareRules"].get(cls[:2], [])
        groups.append({"pageTitle": f"{f['origin']} - {f['destination']} {PRODUCTS[cls]['name']}",
                       "fareRuleSections": [{"sectionTitle": f"{i + 1}", "fareRule": {"title": PRODUCTS[cls]["name"], "text": r}}
                                            for i, r in enumerate(rules)]})
    fail_if(not groups, 400, "A cart needs at least one journey", 4022)
    return groups

@route("GET", r"/api/v(?:1|2)/cart/(?P<cid>[^/]+)")
def h_cart_get(req):
    return cart_out(get_cart(req))

@route("DELETE", r"/api/v1/cart/(?P<cid>[^/]+)")
def h_cart_delete(req):
    cart = get_cart(req)
    for s in cart["seats"]:
        release_seats(s["reference"], cart["id"])
    del S.carts[cart["id"]]
    return cart_out(cart)

def check_name(p):
    first, last = name_of(p)
    for n in (first, last):
        if not n or not re.fullmatch(r"[^\W\d_]+(?:[ '\-][^\W\d_]+)*", n):
            fail(400, f"Invalid passenger name: {first} {last}".strip(), 4023)

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/passengers")
def h_passengers(req):
    cart, body = open_cart(req), req.body or {}
    pax = [passenger_json(p, i) for i, p in enumerate(body.get("passengers") or [])]
    if sorted(p["paxType"] for p in pax) != sorted(p["paxType"] for p in cart["passengers"]):
        fail(400, "The passengers don't match the passengers searched for", 4024)
    adults = {p["passengerNumber"] for p in pax if p["paxType"] == "ADT"}
    for p in pax:
        check_name(p)
        if p["paxType"] == "INF" and p.get("travellingWith") not in adults:
            fail(400, "An infant must travel with an adult of the booking", 4025)
        fail_if(p.get("email") and "@" not in p["email"], 400, f"Invalid e-mail: {p['email']}", 4026)
    contacts = body.get("contacts") or body.get("contactDetails")
    if contacts:
        for c in contacts:
            fail_if(not c.get("email") or "@" not in c["email"], 400, "The contact needs a valid e-mail", 4026)
        cart["contactDetails"] = [passenger_json(c, i) for i, c in enumerate(contacts)]
    cart["passengers"] = pax
    return cart_out(price(cart))

def fee_def(code):
    return next((f for f in DATA["fees"] if f["code"] == code), None) or fail(400, f"Unknown fee: {code}", 4027)

def fee_ref(cart, fd, pax_no, journey_ref=None):
    amount = money(fd["price"] * rate(cart["currency"]))
    return {"passengerNumber": pax_no, "journeyReference": journey_ref, "segmentReference": None, "isPresentInCart": True,
            "isIncludedInBundle": False, "quantity": 1, "dummy": False,
            "price": {"currency": cart["currency"], "total": amount, "basePrice": amount, "taxesAndFees": 0}}

def add_fee(cart, code, pax_no, journey_ref=None):
    fd = fee_def(code)
    fee = next((f for f in cart["fees"] if f["code"] == code), None)
    if not fee:
        fee = {"code": code, "type": fd["type"], "refType": fd["refType"], "references": []}
        cart["fees"].append(fee)
    if not any(r["passengerNumber"] == pax_no and r.get("journeyReference") == journey_ref for r in fee["references"]):
        fee["references"].append(fee_ref(cart, fd, pax_no, journey_ref))

# ---------------------------------------------------------------- club memberships: each tier is sold as the fee of its code
def club_fee_price(code, cur):
    amount = money(fee_def(code)["price"] * rate(cur))
    return {"currency": cur, "total": amount, "basePrice": amount, "taxesAndFees": 0}

@route("GET", r"/api/v1/club/membership", public=True)
def h_club_memberships(req):
    return [dict(m, id=m["code"], price={c["currencyCode3C"]: str(club_fee_price(m["code"], c["currencyCode3C"])["total"])
                                          for c in DATA["currencies"]}, feePrice=club_fee_price(m["code"], DATA["currency"]))
            for m in DATA["clubMemberships"]]

@route("GET", r"/api/v1/club/fee/price", public=True)
def h_club_prices(req):
    cur = req.q.get("currency") or DATA["currency"]
    return [{"code": m["code"], "type": fee_def(m["code"])["type"], "refType": fee_def(m["code"])["refType"],
             "references": [{"passengerNumber": None, "segmentReference": None, "isPresentInCart": False,
                             "quantity": 1, "price": club_fee_price(m["code"], cur)}]} for m in DATA["clubMemberships"]]

@route("POST", r"/api/v1/club/membership/select")
def h_club_select(req):
    body = req.body or {}
    cart = S.carts.get(body.get("cartId") or "")
    fail_if(not cart, 404, "Cart not found", 4045)
    fail_if(cart["status"] in ("CONFIRMED", "Committed"), 409, "The cart has been booked already", 4094)
    tier = body.get("selectedTier")
    fail_if(not any(m["code"] == tier for m in DATA["clubMemberships"]), 400, f"Unknown membership: {tier}", 4028)
    cart["fees"] = [f for f in cart["fees"] if not any(m["code"] == f["code"] for m in DATA["clubMemberships"])]
    add_fee(cart, tier, 0)  # one fee a booking, on its first passenger
    return cart_out(price(cart))

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/update/passenger")
def h_name_change(req):
    cart = open_cart(req)
    fail_if(not cart.get("_pnr"), 400, "Names can be changed on a booking only", 4028)
    booking = S.bookings[cart["_pnr"]]
    for p in (req.body or {}).get("passengers") or []:
        mine = next((x for x in cart["passengers"] if x["passengerNumber"] == p.get("passengerNumber")), None)
        fail_if(not mine, 400, f"Unknown passenger {p.get('passengerNumber')}", 4029)
        check_name(p)
        if any(booking["_checkin"].get(s, []) and mine["passengerNumber"] in booking["_checkin"][s] for s in seg_refs(cart)):
            fail(409, "A checked-in passenger can't be renamed", 4095)
        if name_of(p) != name_of(mine):
            mine["name"] = dict(mine["name"], **p["name"])
            add_fee(cart, "NC", mine["passengerNumber"])
    return cart_out(price(cart))

# ---------------------------------------------------------------- add-ons: SSRs, seats, fees

def ssr_def(code):
    return next((s for s in DATA["ssrs"] if s["code"] == code), None) or fail(400, f"Unknown add-on: {code}", 4030)

def ssr_price(cart, sd):
    base, tax = money(sd["price"] * rate(cart["currency"])), money(sd["tax"] * rate(cart["currency"]))
    return {"currency": cart["currency"], "total": money(base + tax), "basePrice": base, "taxesAndFees": tax}

def ssr_targets(cart, sd):
    refs = seg_refs(cart)
    return sorted(set(refs.values())) if sd["refType"] == "Journey" else list(refs)

def in_cart(cart, code, pax_no, target):
    s = next((s for s in cart["ssrs"] if s["code"] == code), None)
    return sum(r["quantity"] for r in (s or {}).get("references", [])
               if r["passengerNumber"] == pax_no and target in (r.get("journeyReference"), r.get("segmentReference")))

@route("GET", r"/api/v1/ssrs/(?P<cid>[^/]+)/availability")
def h_ssr_availability(req):
    cart, out = get_cart(req), []
    for sd in DATA["ssrs"]:
        targets, refs, inv = ssr_targets(cart, sd), [], []
        for t in targets:
            left = sd["inventory"] - S.ssr_sold.get((sd["code"], t), 0)
            inv.append({"type": sd["refType"], "reference": t, "value": max(0, left)})
            for p in seated(cart):
                have = in_cart(cart, sd["code"], p["passengerNumber"], t)
                refs.append({"passengerNumber": p["passengerNumber"], "isPresentInCart": have > 0,
                             "journeyReference": t if sd["refType"] == "Journey" else None,
                             "segmentReference": t if sd["refType"] == "Segment" else None, "isIncludedInBundle": False,
                             "price": ssr_price(cart, sd), "quantity": max(0, min(sd["max"], left + have)), "dummy": False})
        out.append({"code": sd["code"], "group": sd["group"], "refType": sd["refType"], "references": refs, "image": "",
                    "name": sd["name"], "options": [], "inventory": inv, "order": len(out), "tags": []})
    return {"ssrs": out}

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/ssrs")
def h_ssr_sell(req):
    """Sells the add-ons sent: they replace those of a new cart and add to those of a booking."""
    cart = open_cart(req)
    refs, pax_nos, booking = seg_refs(cart), {p["passengerNumber"] for p in seated(cart)}, S.bookings.get(cart.get("_pnr"))
    sold = {(s["code"], r["passengerNumber"], r.get("journeyReference") or r.get("segmentReference")): r
            for s in cart["ssrs"] for r in s["references"]} if booking else {}
    for s in (req.body or {}).get("ssrs") or []:
        sd = ssr_def(s.get("code"))
        for r in s.get("references") or []:
            q, n, t = int(r.get("quantity") or 0), r.get("passengerNumber"), r.get(sd["refType"].lower() + "Reference")
            if q <= 0:
                continue
            fail_if(n not in pax_nos, 400, f"{sd['code']}: unknown passenger {n}", 4031)
            fail_if(t not in (set(refs.values()) if sd["refType"] == "Journey" else set(refs)), 400,
                    f"{sd['code']}: unknown {sd['refType'].lower()} {t}", 4032)
            have = in_cart(booking, sd["code"], n, t) if booking else 0
            fail_if(q > sd["max"] or q - have > sd["inventory"] - S.ssr_sold.get((sd["code"], t), 0), 409,
                    f"{sd['code']}: not available in this quantity", 4096)
            sold[(sd["code"], n, t)] = {"passengerNumber": n, "isPresentInCart": True, "isIncludedInBundle": False,
                                        **E("journeyReference segmentReference", None), sd["refType"].lower() + "Reference": t,
                                        "price": ssr_price(cart, sd), "quantity": q, "dummy": False}
    cart["ssrs"] = []
    for sd in DATA["ssrs"]:
        mine = [r for (code, n, t), r in sold.items() if code == sd["code"]]
        if mine:
            cart["ssrs"].append({"code": sd["code"], "group": sd["group"], "refType": sd["refType"], "references": mine,
                                 "image": "", "name": sd["name"], "options": [], "inventory": None,
                                 "order": len(cart["ssrs"]), "tags": []})
    return cart_out(price(cart))

def find_segment(cart, seg):
    ref = (seg or {}).get("reference") or ""
    for j in cart["journeys"]:
        for s in j["segments"]:
            if s["reference"] == ref or (s["origin"] == (seg or {}).get("origin") and s["destination"] == seg.get("destination")
                                         and s["departure"] == seg.get("departure")):
                return s
    fail(400, f"The segment {ref} is not in the cart", 4033)

def seat_price(cart, group, pax_no):
    amount = money(group["price"] * rate(cart["currency"]))
    return {"currency": cart["currency"], "basePrice": amount, "taxesAndFees": 0, "discount": 0, "promoCodeDiscount": 0,
            "paxType": "ADT", "count": 1, "totalPoints": 0, "totalPrice": amount, "total": amount}

def seat_state(segref, seat, cart_id, blocked):
    """The seat map's states as the app reads them: OPEN, RESERVED (taken) or HELD_FOR_THIS_SESSION."""
    holder = S.seats.get(segref, {}).get(seat)
    if seat in blocked or (holder and holder[0] != cart_id):
        return "RESERVED"
    return "HELD_FOR_THIS_SESSION" if holder else "OPEN"

@route("POST", r"/api/v[12]/seats/(?P<cid>[^/]+)/availability")
def h_seat_availability(req):
    cart = get_cart(req)
    seg = find_segment(cart, req.body)
    f, day = flight_by_key(seg["reference"])
    ac, holder = aircraft(f), cart.get("_pnr") or cart["id"]
    blocked, cols = blocked_seats(seg["reference"], ac), ac["columns"]
    # the seat map in the canvas's units: a seat 2 wide and 3 high, the aisle 2 wide; rows from y = 1 (the canvas
    # takes y = 0 as "no row yet"); "LR" labels: the column letters in the header row y = -2, the row numbers in
    # the aisle
    x = lambda i: 2 * i + (2 if i >= len(cols) // 2 else 0)
    label = lambda text, lx, ly: {"assignable": False, "seatAvailability": "", "seatDesignator": text, "seatType": "LR",
                                  "seatGroup": 0, "x": lx, "y": ly, "height": 1, "width": 1, "propertyList": []}
    seats = [label(c, x(i), -2) for i, c in enumerate(cols)]
    for r in range(1, ac["rows"] + 1):
        seats.append(label(str(r), len(cols), 3 * r - 2))
        for i, c in enumerate(cols):
            st, g = seat_state(seg["reference"], f"{r}{c}", holder, blocked), seat_group(ac, r)
            seats.append({"assignable": st != "RESERVED", "seatAvailability": st, "seatDesignator": f"{r}{c}",
                          "seatType": "NS", "seatGroup": g["group"], "x": x(i), "y": 3 * r - 2, "height": 3, "width": 2,
                          "propertyList": [{"typeCode": "WINDOW", "value": c in (cols[0], cols[-1])},
                                           {"typeCode": "AISLE", "value": i in (len(cols) // 2 - 1, len(cols) // 2)},
                                           {"typeCode": "EXITROW", "value": g["group"] == 2},
                                           {"typeCode": "INFANT", "value": g["group"] != 2}]})
    free = sum(1 for s in seats if s["seatAvailability"] == "OPEN")
    return {"compartments": [{"availableUnits": free, "compartmentDesignator": "Y", "orientation": 0, "seats": seats,
                              "sequence": 1, "length": 3 * ac["rows"], "width": 2 * len(cols) + 2}],
            "seatGroups": [{"seatGroup": g["group"], "seatGroupDetails": [
                {"passengerNumber": p["passengerNumber"], "seatPrice": seat_price(cart, g, p["passengerNumber"])}
                for p in seated(cart)]} for g in ac["groups"]]}

def release_seats(segref, holder, pax_nos=None):
    taken = S.seats.get(segref, {})
    for seat, (h, n) in list(taken.items()):
        if h == holder and (pax_nos is None or n in pax_nos):
            del taken[seat]

def seats_for(cart, segref):
    s = next((s for s in cart["seats"] if s["reference"] == segref), None)
    if not s:
        s = {"reference": segref, "seatDetails": []}
        cart["seats"].append(s)
    return s

@route("POST", r"/api/v1/seats/(?P<cid>[^/]+)/(?P<op>assign|unassign)")
def h_seat_assign(req):
    cart, body = open_cart(req), req.body or {}
    seg = find_segment(cart, body.get("segmentDTO"))
    f, day = flight_by_key(seg["reference"])
    ac, holder, segref = aircraft(f), cart.get("_pnr") or cart["id"], seg["reference"]
    blocked, entry = blocked_seats(segref, ac), seats_for(cart, segref)
    pax_nos = {p["passengerNumber"] for p in seated(cart)}
    for r in body.get("seatRequests") or []:
        n, seat = r.get("passengerNumber"), (r.get("seatDesignator") or "").upper()
        auto = not seat
        fail_if(n not in pax_nos, 400, f"Passenger {n} can't have a seat", 4034)
        release_seats(segref, holder, {n})
        entry["seatDetails"] = [d for d in entry["seatDetails"] if d["passengerNumber"] != n]
        if req.groups["op"] == "unassign":
            continue
        if auto:  # no seat chosen (check-in): the first open seat, one that takes an infant for a lap infant's adult
            infant = any(p.get("travellingWith") == n for p in cart["passengers"] if p["paxType"] == "INF")
            seat = next((f"{row}{c}" for row in range(1, ac["rows"] + 1) for c in ac["columns"]
                         if seat_state(segref, f"{row}{c}", holder, blocked) == "OPEN"
                         and not (infant and seat_group(ac, row)["group"] == 2)), "")
            fail_if(not seat, 409, "No seat left on this flight", 4097)
        m = re.fullmatch(r"(\d+)([A-Z])", seat)
        if not m or not 1 <= int(m[1]) <= ac["rows"] or m[2] not in ac["columns"]:
            fail(400, f"No seat {seat} on this aircraft", 4035)
        fail_if(seat_state(segref, seat, holder, blocked) == "RESERVED", 409, f"Seat {seat} is taken", 4097)
        g = seat_group(ac, int(m[1]))
        S.seats.setdefault(segref, {})[seat] = (holder, n)
        entry["seatDetails"].append({"seatDesignator": seat, "compartmentDesignator": "Y", "passengerNumber": n,
                                     "passengerKey": f"P{n}", "seatGroup": g["group"],
                                     "price": seat_price(cart, {**g, "price": 0} if auto else g, n),  # an assigned seat is free
                                     "autoAssigned": auto, "isLocal": False})
    cart["seats"] = [s for s in cart["seats"] if s["seatDetails"]]
    return cart_out(price(cart))

@route("POST", r"/api/v1/(?:cart/(?P<cid>[^/]+)/)?fee/price")
def h_fee_price(req):
    cart = get_cart(req)
    out = []
    for r in (req.body or {}).get("fees") or []:
        fd = fee_def(r.get("code"))
        journeys = [j["reference"] for j in cart["journeys"]] if fd["refType"] == "Journey" else [None]
        out.append({"code": fd["code"], "type": fd["type"], "refType": fd["refType"],
                    "references": [fee_ref(cart, fd, p["passengerNumber"], jr) for p in seated(cart) for jr in journeys]})
    return out

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/fee/(?P<op>sell|cancel)")
def h_fee_sell(req):
    cart = open_cart(req)
    pax_nos = {p["passengerNumber"] for p in seated(cart)}
    for fee in (req.body or {}).get("fees") or []:
        fee_def(fee.get("code"))
        nos = {r.get("passengerNumber") for r in fee.get("references") or []} or pax_nos
        fail_if(not nos <= pax_nos, 400, f"{fee['code']}: unknown passenger", 4036)
        mine = next((f for f in cart["fees"] if f["code"] == fee["code"]), None)
        if mine:
            mine["references"] = [r for r in mine["references"] if r["passengerNumber"] not in nos]
        if req.groups["op"] == "sell":
            for r in fee.get("references") or [{"passengerNumber": n} for n in nos]:
                add_fee(cart, fee["code"], r.get("passengerNumber"), r.get("journeyReference"))
    cart["fees"] = [f for f in cart["fees"] if f["references"]]
    return cart_out(price(cart))

# ---------------------------------------------------------------- payment, reserve, bookings

def luhn(number):
    digits = [int(c) for c in number][::-1]
    return sum(d if i % 2 == 0 else (d * 2 - 9 if d > 4 else d * 2) for i, d in enumerate(digits)) % 10 == 0

def check_card(card):
    number = re.sub(r"[ -]", "", card.get("number") or "")
    fail_if(not re.fullmatch(r"\d{12,19}", number) or not luhn(number), 400, "Invalid card number", 4037)
    try:
        month, year = int(card.get("expirationMonth")), int(card.get("expirationYear"))
    except (TypeError, ValueError):
        fail(400, "Invalid expiry date", 4038)
    year += 2000 if year < 100 else 0
    fail_if(not 1 <= month <= 12 or (year, month) < (today().year, today().month), 400, "The card has expired", 4038)
    fail_if(not re.fullmatch(r"\d{3,4}", str(card.get("cvv") or "")), 400, "Invalid security code", 4039)
    fail_if(not (card.get("cardHolderName") or "").strip(), 400, "The card holder's name is required", 4040)
    return number

def new_pnr():
    while True:
        pnr = "".join(random.choice("ABCDEFGHJKLMNPQRSTUVWXYZ23456789") for _ in range(6))
        if pnr not in S.bookings:
            return pnr

def ready_for_booking(cart):
    fail_if(cart["status"] == "Expired" or not cart["journeys"], 409, "The cart is no longer valid", 4098)
    for p in cart["passengers"]:
        check_name(p)
    for j in cart["journeys"]:
        f, day, cls = chosen(j)
        fail_if(times(f, day)[0] < now(), 409, "A flight of the cart has departed", 4099)

def write_booking(cart, status, req):
    """Creates or updates the booking that a cart stands for; seats and inventory move to it."""
    pnr = cart.get("_pnr") or new_pnr()
    old = S.bookings.get(pnr)
    if old:  # give back what the booking held, then take what the cart holds
        for j in old["journeys"]:
            S.sold[j["segments"][0]["reference"]] -= len([p for p in old["passengers"] if p["paxType"] != "INF"])
        for s in old["ssrs"]:
            for r in s["references"]:
                key = (s["code"], r.get("journeyReference") or r.get("segmentReference"))
                S.ssr_sold[key] = S.ssr_sold.get(key, 0) - r["quantity"]
        for segref in list(S.seats):
            release_seats(segref, pnr)
    for j in cart["journeys"]:
        key = j["segments"][0]["reference"]
        S.sold[key] = S.sold.get(key, 0) + len(seated(cart))
    for s in cart["ssrs"]:
        for r in s["references"]:
            key = (s["code"], r.get("journeyReference") or r.get("segmentReference"))
            S.ssr_sold[key] = S.ssr_sold.get(key, 0) + r["quantity"]
    for s in cart["seats"]:
        for d in s["seatDetails"]:
            S.seats.setdefault(s["reference"], {})[d["seatDesignator"]] = (pnr, d["passengerNumber"])
    b = old or {"reference": pnr, "recordLocators": [{"systemCode": CARRIER, "recordCode": pnr}],
                "userId": req.sub or cart.get("_user") or "", "etickets": [], "type": "Booking", "paymentHistory": [],
                "bookingComments": [], "paxBags": [], "channelType": "Mobile", "bundle": None, "lastUpdated": None,
                "_checkin": {}, "_device": cart.get("_device") or req.headers.get("device-id", ""), "_paid": 0.0}
    b.update({k: json.loads(json.dumps(cart[k])) for k in ("journeys", "passengers", "ssrs", "seats", "fees", "contactDetails")})
    for j in b["journeys"]:
        j["_booked"] = True
    b.update({"price": dict(cart["priceBreakdown"]), "promoCode": cart.get("promoCode"), "status": status,
              "_paid": cart["_paid"], "_currency": cart["currency"],
              "holdDateTime": (now() + timedelta(hours=DATA["holdHours"])).strftime(FMT) if status == "HOLD" else ""})
    for p in b["passengers"]:
        if not any(e["passengerNumber"] == p["passengerNumber"] for e in b["etickets"]):
            b["etickets"].append({"passengerNumber": p["passengerNumber"], "code": "702" + str(random.randint(10 ** 9, 10 ** 10 - 1))})
        p["eticketNumber"] = next(e["code"] for e in b["etickets"] if e["passengerNumber"] == p["passengerNumber"])
    S.bookings[pnr] = b
    cart.update({"_pnr": pnr, "reference": pnr})
    club = next((f["code"] for f in cart["fees"] if any(m["code"] == f["code"] for m in DATA["clubMemberships"])), None)
    if status == "CONFIRMED" and club and b["userId"] in S.users:  # a paid club fee makes its buyer a member for a year
        S.users[b["userId"]]["membership"] = {"tier": club, "effectiveDate": now().strftime(FMT),
                                               "expires": (now() + timedelta(days=365)).strftime(FMT)}
    if status == "CONFIRMED" and (not old or old["status"] != "CONFIRMED"):
        S.device_messages.setdefault(b["_device"], []).append(
            {"id": "booking-" + pnr, "at": now(), "title": f"Booking {pnr} confirmed",
             "message": " / ".join(f"{j['origin']}-{j['destination']} {j['departure'][:16]}" for j in b["journeys"])})
    return b

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/reserve")
def h_reserve(req):
    cart = open_cart(req)
    fail_if(cart.get("_pnr"), 409, "The cart is a booking already", 4094)
    ready_for_booking(cart)
    write_booking(cart, "HOLD", req)
    cart["status"] = "HOLD"
    return cart_out(cart)

def payment_reply(order_id, successful, balance, kind):
    return {"paymentGatewayType": {"code": kind, "name": kind}, "orderId": order_id, "successful": successful,
            "responseMap": {"status": "Approved", "paidStatus": "PaidInFull" if balance <= 0.005 else "PartiallyPaid",
                            "payment": {"id": random.randint(10 ** 5, 10 ** 6), "status": "Approved",
                                        "authorizationStatus": "Approved"}, "Error": "", "balanceDue": money(balance)}}

def refund(req, body):
    cart = S.carts.get(body.get("orderId") or "") or fail(404, "Cart not found", 4045)
    fail_if(not cart.get("_pnr"), 400, "Only a booking can be refunded", 4041)
    booking, amount = S.bookings[cart["_pnr"]], -cart["priceBreakdown"]["balanceDue"]
    fail_if(amount <= 0, 400, "Nothing to refund", 4042)
    kind = str((body.get("additionalFields") or {}).get("REFUND::TYPE") or "Account").lower()
    card = "card" in kind or kind == "cart"  # the app's card refund is "Cart"
    credit = amount if card else money(amount * 1.1)  # a refund to the account earns 10% more, as the app quotes
    eur, user = credit / rate(cart["currency"]), S.users.get(booking["userId"])
    if card:
        order = booking["reference"]
    elif user and "voucher" not in kind:
        user["_wallet"] += eur
        order = "W" + user["_customer"]
    else:
        order = "RF" + new_pnr()
        S.vouchers[order] = {"reference": order, "basisCode": "REFUND", "amount": money(eur), "currency": "EUR", "balance": eur}
    cart["_paid"] -= amount
    booking["paymentHistory"].append(payment_entry(cart, -credit, "Refund", order))
    price(cart)
    commit(cart, req)
    return payment_reply(order, True, 0, "Refund")

def payment_entry(cart, amount, kind, account, expires=None):
    return {"accountName": None, "accountNumber": account[-4:] if kind == "CreditCard" else account,
            "currency": cart["currency"], "expirationDate": expires, "paymentDate": now().strftime(FMT),
            "paymentMethodCode": kind, "paymentStatus": "Approved", "paymentType": kind, "total": money(amount),
            "paymentNumber": random.randint(1, 10 ** 6)}

@route("POST", r"/api/v1/payment")
def h_payment(req):
    body = req.body or {}
    if "REFUND::TYPE" in (body.get("additionalFields") or {}) and body.get("total") is None:
        return refund(req, body)
    cart = S.carts.get(body.get("orderId") or "") or fail(404, "Cart not found", 4045)
    if cart["status"] in ("CONFIRMED", "Committed") and not cart.get("_mmb"):
        fail(409, "The cart has been paid already", 4094)
    ready_for_booking(cart)
    due = cart["priceBreakdown"]["balanceDue"]
    try:
        amount = money(body.get("total"))
    except (TypeError, ValueError):
        fail(400, "Invalid amount", 4043)
    if (body.get("currencyCode") or cart["currency"]) != cart["currency"]:
        fail(400, f"Payments are taken in {cart['currency']}", 4044)
    if amount <= 0 or due <= 0 or amount > due + 0.005:
        fail(400, f"The amount must be between 0 and the balance due {due}", 4043)
    vouchers, credits = body.get("vouchers") or [], body.get("customerCredit") or body.get("invex") or []
    if vouchers:
        v = S.vouchers.get((vouchers[0].get("voucherNumber") or "").upper()) or fail(400, "Unknown voucher", 4046)
        avail = money(v["balance"] * rate(cart["currency"]) / rate(v["currency"]))
        fail_if(avail <= 0, 400, "The voucher has been used up", 4047)
        amount, kind, account = min(amount, avail), "Voucher", v["reference"]
        v["balance"] -= amount / rate(cart["currency"]) * rate(v["currency"])
    elif credits:
        user = S.users.get(req.sub) or fail(403, "Log in to pay from the wallet", 4031)
        fail_if(credits[0].get("accountNumber") != "W" + user["_customer"], 400, "Unknown wallet account", 4048)
        fail_if(user["_wallet"] * rate(cart["currency"]) < amount - 0.005, 400, "Not enough credit in the wallet", 4049)
        user["_wallet"] -= amount / rate(cart["currency"])
        kind, account = "Wallet", credits[0]["accountNumber"]
    elif body.get("creditCard"):
        kind, account = "CreditCard", check_card(body["creditCard"])
        if req.q.get("tds") == "true":  # 3-D Secure: the payer is authenticated (device data collected) before paying
            ref = ((body.get("additionalFields") or {}).get("tds") or {}).get("referenceId") or ""
            auth = S.payer_auth.pop(ref, None)
            if not ref:
                ref, token = str(uuid.uuid4()), secrets.token_urlsafe(24)
                S.payer_auth[ref] = {"token": token, "cart": cart["id"], "card": account, "collected": False}
                return {"paymentGatewayType": {"code": "CyberSource", "name": "CyberSource"}, "orderId": cart["id"],
                        "successful": False, "responseMap": {"status": "PENDING_AUTHENTICATION", "tds": {
                            "accessToken": token, "referenceId": ref, "url": f"http://{req.headers.get('Host')}/stub/tds/collect"}}}
            fail_if(not auth or auth["cart"] != cart["id"] or auth["card"] != account or not auth["collected"], 400,
                    "The 3-D Secure authentication failed", 4051)
    else:
        fail(400, "No form of payment given", 4050)
    cart["_paid"] = cart.get("_paid", 0.0) + amount
    history = cart.setdefault("_payments", [])
    card = body.get("creditCard") or {}
    history.append(payment_entry(cart, amount, kind, account, f'{card.get("expirationMonth")}/{card.get("expirationYear")}' if kind == "CreditCard" else None))
    balance = price(cart)["priceBreakdown"]["balanceDue"]
    order = cart.get("_pnr") or cart["id"]
    if balance <= 0.005 and req.q.get("commit", "true") != "false":
        if cart.get("_mmb"):
            commit(cart, req)
        else:
            write_booking(cart, "CONFIRMED", req)
            cart["status"] = "CONFIRMED"
        order = cart["_pnr"]
    if cart.get("_pnr"):
        S.bookings[cart["_pnr"]]["paymentHistory"] += history
        S.bookings[cart["_pnr"]]["_paid"] = cart["_paid"] if balance <= 0.005 else S.bookings[cart["_pnr"]]["_paid"]
        cart["_payments"] = []
    return payment_reply(order, balance <= 0.005, balance, kind)

class Page(str):
    """A web page: sent as HTML, not JSON."""

@route("POST", r"/stub/tds/collect", public=True)
def h_tds_collect(req):
    """The issuer's device-data collection, which the app's 3-D Secure dialog posts its token (JWT) to."""
    auth = next((a for a in S.payer_auth.values() if a["token"] == (req.body or {}).get("JWT")), None)
    fail_if(not auth, 400, "Unknown 3-D Secure token", 4052)
    auth["collected"] = True
    return Page('<html><body><script>window.parent.postMessage("collected", "*");</script></body></html>')

@route("GET", r"/api/v1/cart/(?P<cid>[^/]+)/vouchers")
def h_voucher(req):
    cart = get_cart(req)
    v = S.vouchers.get((req.q.get("reference") or "").upper()) or fail(404, "Unknown voucher", 4046)
    avail = money(v["balance"] * rate(cart["currency"]) / rate(v["currency"]))
    return {"redeemableAmount": max(0, min(avail, cart["priceBreakdown"]["balanceDue"])), "reference": v["reference"],
            "basisCode": v["basisCode"], "currencyCode": cart["currency"], "totalAmount": avail}

@route("POST", r"/api/v1/currency/conversion")
def h_conversion(req):
    body = req.body or {}
    try:
        amount = float(body.get("amount"))
    except (TypeError, ValueError):
        fail(400, "Invalid amount", 4043)
    return {"to": body.get("to"), "convertedAmount": money(amount * rate(body.get("to")) / rate(body.get("from")))}

def checkin_window(seg):
    f, day = flight_by_key(seg["reference"])
    dep = times(f, day)[0]
    return dep - timedelta(hours=DATA["checkinOpensHours"]), dep - timedelta(minutes=DATA["checkinClosesMinutes"]), dep

def booking_json(b):
    """A booking with its check-in state computed for now."""
    out, seg_info, j_info = public_json(b), [], []
    for j in b["journeys"]:
        all_in, any_in, open_, gone = True, False, False, False
        for s in j["segments"]:
            start, end, dep = checkin_window(s)
            done = set(b["_checkin"].get(s["reference"], []))
            is_open = b["status"] == "CONFIRMED" and start <= now() <= end
            open_, gone = open_ or is_open, gone or dep <= now()
            pax = [{"checkInEnabled": is_open, "checkInStart": fmt_z(start), "checkInEnd": fmt_z(end),
                    "passengerNumber": p["passengerNumber"], "checkedIn": p["passengerNumber"] in done,
                    "barcodeAllowed": p["passengerNumber"] in done, "iatcStatus": None} for p in b["passengers"]]
            all_in, any_in = all_in and all(p["checkedIn"] for p in pax), any_in or bool(done)
            seg_info.append({"segmentRef": s["reference"], "checkInStart": fmt_z(start), "checkInEnd": fmt_z(end),
                             "checkInEnabled": is_open, "cancellable": not done and dep > now(),
                             "rebookable": not done and dep > now(), "passengers": pax, "hasCheckedInPassengers": bool(done),
                             "showCancellationPopup": False, "barcodeAllowed": bool(done), "iatcStatus": None})
        changeable = "Enabled" if b["status"] in ("CONFIRMED", "HOLD") and not any_in and not gone else "Disabled"
        j_info.append({"reference": j["reference"], "checkin": "Enabled" if open_ and not all_in else "Disabled",
                       "cancel": changeable, "rebook": changeable, "boardingpass": "Enabled" if any_in and not gone else "Disabled",
                       "checkinAllowed": "Enabled" if open_ else "Disabled", "cartCancel": changeable,
                       "changeName": changeable, "verifyDocumentsStartDate": "", "checkinBlocked": False,
                       "documentVerifyBlocked": False, "allPaxCheckedIn": all_in, "tag": None})
    out.update({"segmentInfo": seg_info, "journeyInfo": j_info, "currentDate": now().strftime(FMT),
                "price": dict(b["price"], balanceDue=money(b["price"]["total"] - b["_paid"]))})
    return out

def find_booking(pnr, last_name):
    b = S.bookings.get((pnr or "").strip().upper())
    fail_if(not b, 404, "Booking not found", 4051)
    if not any(name_of(p)[1].lower() == (last_name or "").strip().lower() for p in b["passengers"]):
        fail(404, "The last name does not match the booking", 4008)
    return b

@route("GET", r"/api/v1/booking")
def h_booking(req):
    return booking_json(find_booking(req.q.get("recordLocator"), req.q.get("lastName")))

def booking_cards(b, name):
    bj, cards = booking_json(b), []
    for idx, j in enumerate(b["journeys"]):
        info = next(i for i in bj["journeyInfo"] if i["reference"] == j["reference"])
        segs = [x for x in bj["segmentInfo"] if x["segmentRef"] in {s["reference"] for s in j["segments"]}]
        first = next(p for p in b["passengers"] if p["paxType"] != "INF")
        cls = j["products"][0]["fares"][0]["bookingClass"] if j["products"] else ""
        card_segs = [{"origin": s["origin"], "destination": s["destination"], "std": s["departure"], "sta": s["arrival"],
                      "status": "Scheduled", **E("actualDeparture actualArrival iatcStatus", None),
                      "flightDesignator": {"carrierCode": CARRIER, "flightNumber": s["flightInfo"]["flightNumber"],
                                           "opSuffix": "", "operatingFlightNumber": s["flightInfo"]["flightNumber"]},
                      "flightInfo": dict(E("arrivalGate actualArrivalGate departureGate actualDepartureGate baggageClaim "
                                           "operatedByText"), flightStatus="Scheduled"), "boardingTime": s["boardingTime"],
                      "bookingClass": cls, "operatingCarrier": CARRIER, "marketingCarrier": CARRIER, "operatedByText": "",
                      "stops": "0"} for s in j["segments"]]
        cards.append({"reference": b["reference"], "name": name, "departureTerminal": j["segments"][0]["legs"][0]["departureTerminal"],
                      "journey": {"departureTerminal": j["segments"][0]["legs"][0]["departureTerminal"],
                                  "reference": j["reference"], "segments": card_segs, "outBound": idx == 0, "iatcStatus": None},
                      "buttons": {"boardingpass": info["boardingpass"] == "Enabled", "checkin": info["checkin"] == "Enabled",
                                  "checkinAllowed": info["checkinAllowed"] == "Enabled", "checkinBlocked": False,
                                  "documentVerifyBlocked": False, "allPaxCheckedIn": info["allPaxCheckedIn"]},
                      "checkedIn": any(x["hasCheckedInPassengers"] for x in segs),
                      "checkedInStartDate": segs[0]["checkInStart"], "checkedInEndDate": segs[0]["checkInEnd"],
                      "departed": checkin_window(j["segments"][0])[2] <= now(), "userId": b["userId"],
                      "bookingName": {"firstName": name_of(first)[0], "lastName": name_of(first)[1]},
                      "bookingStatus": b["status"], "holdDateTime": b["holdDateTime"],
                      "mmbAllowance": {"state": info["rebook"] == "Enabled", "detailedError": ""},
                      "mmbMealAllowance": {"state": info["rebook"] == "Enabled", "detailedError": ""},
                      "ssrs": b["ssrs"], "fees": b["fees"], "seats": b["seats"], "balanceDue": bj["price"]["balanceDue"],
                      "channelType": b["channelType"], "iatcStatus": None, "lastUpdated": None,
                      "verifyDocumentsStartDate": "", "tag": None,
                      "isInternational": any(s["international"] for s in j["segments"])})
    return cards

@route("POST", r"/api/v1/bookingcards(?:/(?P<uid>[^/]+))?")
def h_booking_cards(req):
    refs, cards, seen = (req.body or {}).get("references") or [], [], set()
    for r in refs:
        try:
            b = find_booking(r.get("reference"), r.get("name"))
        except ApiError:
            continue
        seen.add(b["reference"])
        cards += booking_cards(b, r.get("name"))
    if req.groups.get("uid"):
        fail_if(req.groups["uid"] != req.sub, 403, "These are another user's bookings", 4032)
        for b in S.bookings.values():
            if b["userId"] == req.sub and b["reference"] not in seen:
                cards += booking_cards(b, name_of(b["passengers"][0])[1])
    elif refs and not cards:
        fail(404, "Booking not found", 4051)
    return cards

# ---------------------------------------------------------------- manage booking

@route("POST", r"/api/v1/mmb/load-booking")
def h_mmb_load(req):
    body = req.body or {}
    b = find_booking(body.get("recordLocator"), body.get("lastName"))
    fail_if(b["status"] == "CANCELLED", 409, "The booking is cancelled", 4100)
    cart = {k: json.loads(json.dumps(b[k])) for k in ("journeys", "passengers", "ssrs", "seats", "fees", "contactDetails")}
    cart.update({"id": str(uuid.uuid4()), "status": "Mmb", "reference": b["reference"], "travelType": "Private",
                 "priceBreakdown": {}, "currency": b["_currency"], "promoCode": b.get("promoCode") or "",
                 "bookingComments": [], "paxBags": [], "bundle": None, "prepaidProduct": None, "owningCarrierCode": CARRIER,
                 "_pnr": b["reference"], "_mmb": (body.get("flow") or "MMB"), "_paid": b["_paid"], "_user": req.sub,
                 "_device": req.headers.get("device-id", "")})
    S.carts[cart["id"]] = cart
    return cart_out(price(cart))

@route("GET", r"/api/v1/cart/(?P<cid>[^/]+)/change-flight-availability")
def h_change_availability(req):
    cart = get_cart(req)
    fail_if(not cart.get("_pnr"), 400, "Flights can be changed on a booking only", 4028)
    j0 = S.bookings[cart["_pnr"]]["journeys"]
    out, inbound = [], []
    if req.q.get("departureDate"):
        out = search(j0[0]["origin"], j0[0]["destination"], parse_day(req.q["departureDate"]), pax_count_of(cart), cart["currency"], False)
    if req.q.get("returnDate") and len(j0) > 1:
        inbound = search(j0[1]["origin"], j0[1]["destination"], parse_day(req.q["returnDate"]), pax_count_of(cart), cart["currency"], False)
    if not req.q.get("departureDate"):  # the return alone is searched one way, on its own route
        out, inbound = inbound, []
    return {"outbound": out, "inbound": inbound}

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)")
def h_change_cart(req):
    cart, body = open_cart(req), req.body or {}
    if not cart.get("_pnr"):
        return cart_out(new_cart(body, cart))
    booking = S.bookings[cart["_pnr"]]
    old = {(j["reference"], chosen(j)[2]): j for j in booking["journeys"]}
    wanted = []
    for j in body.get("journeys") or []:  # unchanged journeys keep their booked prices
        key = (j.get("reference"), (((j.get("products") or [{}])[0].get("fares") or [{}])[0]).get("bookingClass"))
        wanted.append(json.loads(json.dumps(old[key])) if key in old else j)
    journeys = rebuild_journeys(wanted, pax_count_of(cart), cart["currency"])
    for j in journeys:
        if j.get("_booked"):
            continue
        if j["products"][0]["availability"]["units"] < len(seated(cart)):
            fail(409, "Not enough seats left on the new flight", 4093)
        replaced = next((o for o in booking["journeys"] if o["origin"] == j["origin"] and o["destination"] == j["destination"]), None)
        if replaced and any(booking["_checkin"].get(s["reference"]) for s in replaced["segments"]):
            fail(409, "A checked-in flight can't be changed", 4095)
        for p in seated(cart):
            add_fee(cart, "CP", p["passengerNumber"], j["reference"])
    # The cart may carry only the journeys that change: each takes the place of the booked journey
    # on its route, and the booking's other journeys stay as booked.
    by_route = {(j["origin"], j["destination"]): j for j in journeys}
    cart["journeys"] = [by_route.pop((o["origin"], o["destination"]), None) or json.loads(json.dumps(o))
                        for o in booking["journeys"]] + list(by_route.values())
    drop_addons_outside(cart)
    return cart_out(price(cart))

@route("POST", r"/api/v1/cart/(?P<cid>[^/]+)/cancel")
def h_cancel_journey(req):
    cart = open_cart(req)
    fail_if(not cart.get("_pnr"), 400, "Flights can be cancelled on a booking only", 4028)
    booking, refs = S.bookings[cart["_pnr"]], set((req.body or {}).get("references") or [])
    info = {i["reference"]: i for i in booking_json(booking)["journeyInfo"]}
    if not refs or not refs <= {j["reference"] for j in cart["journeys"]}:
        fail(400, "Choose journeys of the booking to cancel", 4053)
    for r in refs:
        fail_if(info.get(r, {}).get("cancel") != "Enabled", 409, "This journey can't be cancelled any more", 4101)
        for p in seated(cart):
            add_fee(cart, "CNX", p["passengerNumber"], r)
    cart["journeys"] = [j for j in cart["journeys"] if j["reference"] not in refs]
    cart["status"] = "Cancel"
    drop_addons_outside(cart)
    return cart_out(price(cart))

def commit(cart, req):
    booking = S.bookings[cart["_pnr"]]
    status = booking["status"]
    if not cart["journeys"]:
        status = "CANCELLED"
    elif cart["priceBreakdown"]["balanceDue"] <= 0.005:
        status = "CONFIRMED"
    write_booking(cart, status, req)
    for segref in list(S.seats):
        release_seats(segref, cart["id"])
    cart["status"] = "Committed"
    return booking

@route("POST", r"/api/v1/mmb/(?P<cid>[^/]+)/commit")
def h_mmb_commit(req):
    cart = get_cart(req)
    fail_if(not cart.get("_pnr"), 400, "Only changes to a booking can be committed", 4028)
    due = cart["priceBreakdown"]["balanceDue"]
    if due > 0.005 and cart["status"] != "Committed":
        fail(402, f"The balance due of {due} {cart['currency']} must be paid first", 4054)
    b = commit(cart, req) if cart["status"] != "Committed" else S.bookings[cart["_pnr"]]
    p = b["price"]
    return {"bookingUpdateResponseData": {"error": None, "otherServiceInformation": [], "warning": None, "success": {
        "recordLocator": b["reference"], "pnramount": {
            "alternateCurrencyBalanceDue": 0, "alternateCurrencyCode": "", "authorizedBalanceDue": 0,
            "balanceDue": money(p["total"] - b["_paid"]), "passiveSegmentCount": 0, "pointsBalanceDue": 0,
            "segmentCount": sum(len(j["segments"]) for j in b["journeys"]), "totalCost": p["total"], "totalPointCost": 0}}}}

@route("PUT", r"/api/v1/mmb/(?P<cid>[^/]+)/travel-doc")
def h_travel_docs(req):
    cart = get_cart(req)
    booking = S.bookings.get(cart.get("_pnr") or "") or fail(400, "Travel documents belong to a booking", 4028)
    for doc in (req.body or {}).get("passengersTravelDoc") or []:
        pax = [p for p in booking["passengers"] + cart["passengers"] if p["passengerNumber"] == doc.get("passengerNumber")]
        fail_if(not pax, 400, f"Unknown passenger {doc.get('passengerNumber')}", 4029)
        for td in doc.get("travelDocs") or []:
            number = td.get("docNumber") or td.get("number") or td.get("documentNumber")
            fail_if(not number, 400, "The document number is required", 4055)
            for k, v in td.items():
                if "expir" in k.lower() and isinstance(v, str) and v[:10] and parse_day(v[:10]) < today():
                    fail(400, "The document has expired", 4056)
        for p in pax:
            p["travelDocs"] = doc.get("travelDocs") or p["travelDocs"]
            p.update({k: doc[k] for k in ("dateOfBirth", "gender") if doc.get(k)})
    return {"bookingUpdateResponseData": {"error": None, "otherServiceInformation": [], "warning": None,
                                          "success": {"recordLocator": booking["reference"], "pnramount": None}}}

@route("POST", r"/api/v1/mmb/checkin")
def h_checkin(req):
    body = req.body or {}
    b = find_booking(body.get("recordLocator"), body.get("lastName"))
    fail_if(b["status"] != "CONFIRMED", 409, "Only a paid booking can be checked in", 4102)
    refs = body.get("references") or []
    journeys = [j for j in b["journeys"] if j["reference"] in refs]
    fail_if(not journeys, 400, "Choose a journey of the booking", 4053)
    numbers = body.get("passengerNumbers") or [p["passengerNumber"] for p in b["passengers"]]
    known = {p["passengerNumber"]: p for p in b["passengers"]}
    fail_if(not set(numbers) <= set(known), 400, "Unknown passenger", 4029)
    numbers = set(numbers) | {p["passengerNumber"] for p in b["passengers"]
                              if p["paxType"] == "INF" and p.get("travellingWith") in numbers}
    for j in journeys:
        for s in j["segments"]:
            start, end, _ = checkin_window(s)
            if not start <= now() <= end:
                fail(409, f"Check-in for {s['origin']}-{s['destination']} opens {fmt_z(start)} and closes {fmt_z(end)}", 4103)
    for j in journeys:
        for s in j["segments"]:
            auto_seat(b, s["reference"], [n for n in numbers if known[n]["paxType"] != "INF"])
            b["_checkin"].setdefault(s["reference"], [])
            b["_checkin"][s["reference"]] = sorted(set(b["_checkin"][s["reference"]]) | numbers)
    return booking_json(b)

def auto_seat(b, segref, numbers):
    f, day = flight_by_key(segref)
    ac = aircraft(f)
    entry = next((s for s in b["seats"] if s["reference"] == segref), None)
    if not entry:
        entry = {"reference": segref, "seatDetails": []}
        b["seats"].append(entry)
    have = {d["passengerNumber"] for d in entry["seatDetails"]}
    blocked = blocked_seats(segref, ac)
    free = (f"{r}{c}" for r in range(ac["rows"], 0, -1) for c in ac["columns"]
            if seat_state(segref, f"{r}{c}", b["reference"], blocked) == "OPEN")
    for n in numbers:
        if n not in have:
            seat = next(free, None) or fail(409, "The flight is full", 4104)
            S.seats.setdefault(segref, {})[seat] = (b["reference"], n)
            g = seat_group(ac, int(seat[:-1]))
            entry["seatDetails"].append({"seatDesignator": seat, "compartmentDesignator": "Y", "passengerNumber": n,
                                         "passengerKey": f"P{n}", "seatGroup": g["group"], "autoAssigned": True,
                                         "isLocal": False, "price": dict(seat_price({"currency": b["_currency"]}, g, n),
                                                                         basePrice=0, totalPrice=0, total=0)})

@route("POST", r"/api/v1/boardingpass")
def h_boarding_pass(req):
    body = req.body or {}
    b = S.bookings.get((body.get("reference") or body.get("recordLocator") or "").upper()) or fail(404, "Booking not found", 4051)
    wanted_segs = {s.get("reference") or s.get("segmentReference") for s in body.get("segments") or []} - {None}
    wanted_pax = {p.get("passengerNumber") for p in body.get("passengers") or []} - {None}
    out = []
    for j in b["journeys"]:
        for s in j["segments"]:
            if wanted_segs and not {s["reference"], j["reference"]} & wanted_segs:
                continue
            start, end, dep = checkin_window(s)
            seats = {d["passengerNumber"]: d["seatDesignator"] for e in b["seats"] if e["reference"] == s["reference"]
                     for d in e["seatDetails"]}
            cls = j["products"][0]["fares"][0]["bookingClass"] if j["products"] else ""
            for p in b["passengers"]:
                n = p["passengerNumber"]
                if p["paxType"] == "INF" or n not in b["_checkin"].get(s["reference"], []) or (wanted_pax and n not in wanted_pax):
                    continue
                first, last = name_of(p)
                infant = next((i for i in b["passengers"] if i["paxType"] == "INF" and i.get("travellingWith") == n), None)
                barcode = (f"M1{(last + '/' + first).upper()[:20]:<20}E{b['reference']:<7}{s['origin']}{s['destination']}"
                           f"{CARRIER:<3}{s['flightInfo']['flightNumber']:0>4}{dep.timetuple().tm_yday:03d}Y"
                           f"{seats.get(n, ''):0>4}{n + 1:04d}1")
                out.append({"reference": b["reference"], "barcodeData": barcode, "boardingPriority": cls[:2] in ("LO", "AD"),
                            "passenger": {"paxType": p["paxType"], "passengerNumber": n, "gender": p.get("gender"),
                                          "name": p["name"], "ffid": p.get("ffid"), "travelDocs": p.get("travelDocs") or [],
                                          "passengerProgram": None, "isVerified": bool(p.get("travelDocs")),
                                          "infant": {"gender": infant.get("gender"), "dateOfBirth": infant.get("dateOfBirth"),
                                                     "name": infant["name"]} if infant else None},
                            "productClass": cls, "flightInfo": dict(s["flightInfo"], departureGate="A" + str(int(s["flightInfo"]["flightNumber"]) % 20 + 1)),
                            "segmentationInfo": [{"boardingGate": None, "boardingSequence": n + 1,
                                                  "boardingZone": 1 if cls[:2] in ("LO", "AD") else 2, "seat": seats.get(n, ""),
                                                  "ssrList": [x["code"] for x in b["ssrs"] for r in x["references"] if r["passengerNumber"] == n]}],
                            "status": "CheckedIn", "boardingPassTime": now().strftime("%d %b %Y, %H:%M"),
                            "barcodeAllowed": True, "journeyReference": j["reference"], "iatcStatus": None,
                            "verifiedDocument": bool(p.get("travelDocs")), "isInhibited": False, "isSelectee": False,
                            "tag": None, "gateClosingTime": (dep - timedelta(minutes=20)).strftime(FMT), "gateCloseOffset": 20})
    fail_if(not out, 400, "No checked-in passenger on these flights", 4057)
    return out

# ---------------------------------------------------------------- messages

@route("GET", r"/notifications/api/v1/notifications/messages/(?P<device>[^/]*)")
def h_messages(req):
    lang, out = (req.q.get("language") or "en").lower()[:2], []
    for m in DATA["messages"]:
        title, text = m["text"].get(lang) or m["text"]["en"]
        at = datetime.combine(today() - timedelta(days=m["daysAgo"]), dtime(9, 0), timezone.utc)
        out.append((at, m["id"], title, text, m["image"]))
    for m in S.device_messages.get(req.groups["device"], []):
        out.append((m["at"], m["id"], m["title"], m["message"], ""))
    return [{"notificationWithMessage": {"id": i, "createdAt": at.strftime("%Y-%m-%dT%H:%M:%SZ"),
                                         "images": [{"id": i, "imageUrl": img, "type": "MESSAGE_FILE"}] if img else []},
             "title": t, "message": msg} for at, i, t, msg, img in sorted(out, reverse=True)]

@route("POST", r"/notifications/api/v1/notifications/register")
def h_push_register(req):
    b = req.body or {}
    fail_if(not b.get("deviceId") or not b.get("token"), 400, "deviceId and token are required", 4000)
    reg = {k: b.get(k) for k in ("userId", "deviceId", "platform", "token", "languagePreference", "location")}
    reg.update(tokenStatus=b.get("tokenStatus") or "ACTIVE", pushPreference=b.get("pushPreference") or "ENABLE",
               id=S.push_devices.get(b["deviceId"], {}).get("id") or str(uuid.uuid4()))
    S.push_devices[b["deviceId"]] = reg
    return reg

@route("GET", r"/stub/push", public=True)
def h_push_devices(req):
    return S.push_devices

@route("POST", r"/stub/slow", public=True)
def h_slow(req):
    """The next answer to the path in field path waits the field seconds (a slow network), e.g. the stations'."""
    S.slow[req.q["path"]] = float(req.q["seconds"])

# ---------------------------------------------------------------- HTTP

class Request:
    pass

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write("%s %s\n" % (self.address_string(), fmt % args))

    def handle_any(self):
        url = urlparse(self.path)
        req = Request()
        req.headers, req.q = self.headers, {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        status, body, extra = 200, None, {}
        try:
            text = raw.decode("utf-8") if raw else ""
            if text.strip()[:1] in ("{", "["):
                req.body = json.loads(text)
            else:
                req.body = {k: v[-1] for k, v in parse_qs(text, keep_blank_values=True).items()} if text else None
            threading.Event().wait(S.slow.pop(url.path, 0))  # outside the lock: the other calls go on
            with S.lock:
                body, extra = self.dispatch(url.path.rstrip("/") or "/", req)
        except ApiError as e:
            status = e.status
            body = dict({"errorCode": e.code, "code": e.code, "message": e.message, "detailedMessage": e.message,
                         "traceId": str(uuid.uuid4()), "externalTraceId": "", "errors": [], "errorExtensionFields": {}},
                        **e.extra)
        except json.JSONDecodeError as e:
            status, body = 400, {"errorCode": 4000, "code": 4000, "message": f"Malformed JSON: {e}", "detailedMessage": ""}
        except Exception as e:  # a fault of the stand-in: report it like a server would
            status, body = 500, {"errorCode": 500, "code": 500, "message": f"{type(e).__name__}: {e}", "detailedMessage": ""}
        if extra.get("status") == 304:
            status, data = 304, b""
        else:
            data = body.encode("utf-8") if isinstance(body, Page) else json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        if status != 304:
            self.send_header("Content-Type", "text/html; charset=utf-8" if isinstance(body, Page) else "application/json; charset=utf-8")
        for k, v in extra.get("headers", {}).items():
            self.send_header(k, v)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def dispatch(self, path, req):
        matched = False
        for method, rx, fn, public in ROUTES:
            m = rx.match(path)
            if not m:
                continue
            matched = True
            if method != self.command:
                continue
            req.groups = {k: v for k, v in m.groupdict().items() if v is not None}
            req.sub = ""
            if not public:
                auth = (self.headers.get_all("Authorization") or [""])[-1]
                tok = S.tokens.get(auth[7:].strip() if auth.lower().startswith("bearer ") else "")
                if not tok or tok["exp"] < now():
                    fail(401, "The access token is missing, unknown or expired", 4010, error="invalid_token")
                req.sub = tok["sub"]
                if path.startswith("/api/v1/users/") and "uid" in req.groups and req.groups["uid"] != req.sub:
                    fail(403, "This token belongs to another user", 4030)
            result = fn(req)
            if path.startswith("/api/v1/content/"):
                etag = '"' + hashlib.sha1(json.dumps(result, sort_keys=True).encode()).hexdigest() + '"'
                if self.headers.get("If-None-Match") == etag:
                    return None, {"status": 304, "headers": {"ETag": etag}}
                return result, {"headers": {"ETag": etag}}
            return result, {}
        fail(405 if matched else 404, f"No such endpoint: {self.command} {path}", 4040 if not matched else 4050)

    do_GET = do_POST = do_PUT = do_DELETE = do_HEAD = handle_any

def main():
    global DATA, S, CARRIER, STATIONS, PRODUCTS
    ap = argparse.ArgumentParser(description="Stand-in for the FlyOne backend API")
    ap.add_argument("--port", type=int, default=0, help="0 picks a free port")
    ap.add_argument("--data", default=os.path.join(HERE, "data.json"))
    ap.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = ap.parse_args()
    with open(args.data, encoding="utf-8") as fh:
        DATA = json.load(fh)
    CARRIER = DATA["carrier"]
    STATIONS = {s["code"]: s for s in DATA["stations"]}
    PRODUCTS = {p["key"]: p for p in DATA["fareProducts"]}
    S = State()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.verbose = args.verbose
    print("listening 127.0.0.1 %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
