#!/usr/bin/env python3
"""Backend stand-in: stands in for the restaurant's order backend that the app calls (its REST calls,
its item ON/OFF page and its files). It is a stand-in, not the real server. It holds one restaurant
in memory, loaded at start from restaurant.json (restaurant, user, riders, one outlet per aggregator),
items.json (each outlet's menu, by restaurant_area_id) and orders.json beside this file, and writes
nothing back. Status changes and new orders are published on the MQTT broker (mosquitto, same host,
port 1883) with Debian's mosquitto_pub, on the restaurant's topic, which is its sync code.

Start:  python3 stubs/backend/server.py [--host HOST]     (or MITARIO_SERVER_HOST=HOST)
It listens on HOST, default 127.0.0.1 (the app's setting mitario.server.host), port 8080.

Its own two calls, besides the app's:
  POST /pos/map_code   map_code=CODE
      The POS's part: links the mapping code that the app shows (the POS user types it) to the
      restaurant's sync code; check_mapped_code then answers that sync code for it.
      curl -d map_code=Ab3dE-9kLmN2pQr7 http://127.0.0.1:8080/pos/map_code
  POST /aggregator/order   {"user_id": "2", "items": [{"id": "1001", "quantity": 2}],
                            "customer": {"name": "...", "address": "..."}, "urgent_order": 1}
      The aggregator's part: adds a pending order of aggregator user_id (2 Zomato, 1 Swiggy, 3 Toing)
      with items of that aggregator's menu, and publishes pending_order. The customer is optional and
      kept as given (latitude and longitude to navigate to, cust_uid for the passcode); the restaurant
      delivers (enable_delivery 1); a Swiggy or Toing order's prep time may go 10 minutes above and 5
      below the minimum (i_t 10, d_t 5); with urgent_order 1 it is pushed as urgent.
      curl -H 'Content-Type: application/json' -d '{"user_id":"2","items":[{"id":"1001","quantity":2}]}' \\
          http://127.0.0.1:8080/aggregator/order

The subscription (e-bill) call always answers unpaid: no setting, data file or start makes it paid.
"""
import argparse, base64, binascii, html, json, os, random, secrets, subprocess, sys, threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PORT, BROKER_PORT, PAGE_SIZE = 8080, 1883, 10
# The app's order flags and aggregator ids (GlobalConstants).
PENDING, ACCEPTED, ADVANCE, REJECTED = '0', '1', '2', '-1'
SWIGGY, ZOMATO = '1', '2'
STATUS_WORDS = {PENDING: 'pending', ACCEPTED: 'accepted', REJECTED: 'rejected', '4': 'marked food ready',
                '5': 'dispatched', '10': 'delivered'}
# The keys of the app's OrderInfo and MappedDatum; the stored records hold a little more.
ORDER_INFO = ('id', 'client_order_id', 'user_id', 'user_name', 'status', 'created', 'autoaccept', 'tp_autoaccept',
              'thirdparty_status', 'advanced_order', 'preorder_datetime', 'order_invoice_id', 'minimum_prep_time',
              'minimum_delivery_time', 'client_identifier', 'cancel_reason', 'cancel_by', 'total', 'csm_encrypt_num',
              'extra_data', 'order_json')
MAPPED_DATUM = ('id', 'user_id', 'status', 'identifier', 'client_restaurant_id', 'restaurant_area_id', 'user_name',
                'autoaccept')
HOST = '127.0.0.1'
LOCK = threading.Lock()
S = {}  # the state: restaurant, application_version, apk, user, riders, outlets, items, orders, links, keys


def now():
    return datetime.now().strftime('%Y-%m-%d %H:%M:%S')


def load():
    def read(name):
        with open(os.path.join(HERE, name)) as f:
            return json.load(f)
    S.update(read('restaurant.json'), items=read('items.json'), orders=[], links={}, keys=set(), sync_date=None)
    for menu in S['items'].values():
        for node, _ in nodes(menu):
            node.setdefault('online_menu_status', {'zomato': {}, 'swiggy': {}})
    S['orders'] = [complete(o) for o in read('orders.json')]


def sync_code():
    return S['restaurant']['sync_code']


def restaurant_id():
    return S['restaurant']['restaurantid']


def nodes(menu, path=()):
    """Every item of a menu with its variations and add-on items, each with the ids of what holds it."""
    for node in menu:
        if 'addon_item' not in node:  # an add-on group only holds add-on items
            yield node, path
        for key in ('variation', 'addon_data', 'addon_item'):
            yield from nodes(node.get(key) or [], path + (node['id'],))


def outlet_of(user_id, outlet_id=None):
    return next((o for o in S['outlets'] if o['user_id'] == str(user_id) and outlet_id in (None, o['id'])), None)


def outlet_status(outlet):
    """An outlet switched off until a time is on again from that time."""
    if outlet['status'] == '0' and outlet.get('turn_on_time') and outlet['turn_on_time'] <= now():
        outlet['status'] = '1'
    return outlet['status']


def outlet_out(outlet):
    outlet_status(outlet)
    return {k: outlet[k] for k in MAPPED_DATUM}


def menu_node(outlet, node_id, within=None):
    menu = S['items'].get(outlet['restaurant_area_id'], [])
    return next((n for n, path in nodes(menu) if n['id'] == str(node_id) and within in (None, *path)), None)


def menu_map(outlet):
    """The map of online_menu_status that the app reads for this outlet: Toing shares Swiggy's."""
    return 'zomato' if outlet['user_id'] == ZOMATO else 'swiggy'


def set_menu_status(node, outlet, status, from_time=None, to_time=None):
    entry = {'status': status}
    if from_time:
        entry['fromTime'] = from_time
    if to_time:
        entry['toTime'] = to_time
    node['online_menu_status'][menu_map(outlet)][outlet['id']] = entry


def menu_on(node, outlet):
    """On unless switched off; switched off until a time, it is on again from then."""
    entry = node['online_menu_status'][menu_map(outlet)].get(outlet['id'], {})
    return entry.get('status', '1') == '1' or bool(entry.get('toTime')) and entry['toTime'] <= now()[:16]


def menu_out(node):
    """A menu node as the app reads it: online_menu_status travels as JSON text."""
    out = dict(node, online_menu_status=json.dumps(node['online_menu_status'])) if 'online_menu_status' in node else dict(node)
    for key in ('variation', 'addon_data', 'addon_item'):
        if key in out:
            out[key] = [menu_out(n) for n in out[key]]
    return out


def complete(o):
    """Fills what an order takes from its aggregator's outlet and menu: item names and prices, total, restaurant."""
    outlet = outlet_of(o['user_id'])
    oj = o.setdefault('order_json', {})
    total = 0
    for line in oj.setdefault('OrderItem', []):
        item = menu_node(outlet, line['id'])
        line.setdefault('name', item['name'])
        line.setdefault('price', item['price'])
        line['quantity'] = str(line.get('quantity', 1))
        total += float(line['price']) * int(line['quantity'])
    order = oj.setdefault('Order', {})
    for key, value in (('orderID', o['client_order_id']), ('total', '%g' % total), ('created_on', o['created'].replace('T', ' ')),
                       ('min_prep_time', str(S['restaurant']['minimum_prep_time'])), ('enable_delivery', '1')):
        order.setdefault(key, value)
    oj.setdefault('Restaurant', {'restID': outlet['client_restaurant_id']})
    for key, value in (('user_name', outlet['user_name']), ('client_identifier', outlet['identifier']), ('total', order['total']),
                       ('autoaccept', outlet['autoaccept']), ('tp_autoaccept', '0'), ('thirdparty_status', '0'),
                       ('order_invoice_id', '0'), ('minimum_prep_time', str(S['restaurant']['minimum_prep_time'])),
                       ('minimum_delivery_time', str(S['restaurant']['minimum_delivery_time'])), ('extra_data', {})):
        o.setdefault(key, value)
    return o


def order_of(ref):
    """The stored order whose id or aggregator order id (client_order_id) is ref: the app sends one or the other by call."""
    ref = '' if ref is None else str(ref)
    return next((o for o in S['orders'] if ref and ref in (o['id'], o['client_order_id'])), None)


def order_out(o, base):
    """An order as the app's OrderInfo: order_json and extra_data travel as JSON text, file URLs name this server."""
    extra = json.loads(json.dumps(o['extra_data']))
    ins = extra.get('instructions') or {}
    for details in [d for ds in (ins.get('itm') or {}).values() for d in ds] + (ins.get('ord') or []):
        if details.get('asset_url', '').startswith('/'):
            details['asset_url'] = base + details['asset_url']
    return dict({k: o[k] for k in ORDER_INFO if k in o}, extra_data=json.dumps(extra), order_json=json.dumps(o['order_json']))


def record(o, call, **fields):
    o.setdefault('log', []).append(dict(call=call, at=now(), **fields))


def publish(method, data, **top):
    """Publishes on the restaurant's topic, as the app's MQTT handlers read it; gives whether it went out."""
    payload = json.dumps(dict(method=method, data=data, **top))
    try:
        done = subprocess.run(['mosquitto_pub', '-h', HOST, '-p', str(BROKER_PORT), '-t', sync_code(), '-m', payload],
                              capture_output=True, text=True, timeout=10)
    except (OSError, subprocess.TimeoutExpired) as e:
        print('mosquitto_pub: %s' % e, file=sys.stderr)
        return False
    if done.returncode:
        print('mosquitto_pub: %s' % done.stderr.strip(), file=sys.stderr)
    return done.returncode == 0


# The app's calls. Each takes the request body and the request, and gives the answer.

def version(b, rq):
    return {'success': '1', 'message': 'Latest version %s' % S['application_version'],
            'application_version': S['application_version'], 'app_link': rq.base + '/files/' + S['apk']}


def meta_data(b, rq):
    if b.get('restID') != sync_code():
        return {'success': '0', 'message': 'No restaurant has sync code %s' % b.get('restID')}
    r = S['restaurant']
    rest = {k: r[k] for k in ('restaurantid', 'active', 'minimum_delivery_time', 'minimum_prep_time', 'delivery_tracking', 'details')}
    return {'success': '1', 'message': 'Restaurant %s' % r['details']['restaurantname'], 'restaurants': [rest],
            'web_order_from_online': r['web_order_from_online'], 'application_version': S['application_version'],
            'app_link': rq.base + '/files/' + S['apk'], 'serverdatetime': now()}


def check_mapped_code(b, rq):
    code = b.get('map_code', '')
    if code not in S['links']:
        return {'error': 'Mapping code %s is not linked yet' % code, 'message': 'Type this code in the POS to link it'}
    r = S['restaurant']
    return {'error': '', 'message': 'Linked to %s' % r['details']['restaurantname'], 'sync_code': S['links'][code],
            'pos_data': {'restaurant_name': r['details']['restaurantname'], 'sync_code': S['links'][code], 'restaurant_id': r['restaurantid']}}


def login(b, rq):
    if b.get('restID') != restaurant_id():
        return {'success': '0', 'message': 'No restaurant %s' % b.get('restID')}
    user = S['user']
    if (b.get('username'), b.get('password')) != (user['username'], user['password']):
        return {'success': '1', 'status': '0', 'message': 'Wrong user name or password'}
    return {'success': '1', 'status': '1', 'message': 'Welcome %s' % user['username'], 'masters': json.dumps(user['masters'])}


def ebill(b, rq):
    if b.get('restID') != sync_code():
        return {'success': '0', 'message': 'No restaurant has sync code %s' % b.get('restID')}
    # This stand-in holds no subscription, so the answer is unpaid.
    return {'success': '1', 'ebill_service': '0', 'message': '%s has no e-bill subscription' % S['restaurant']['details']['restaurantname']}


def order_list(b, rq, advance=False):
    if b.get('restID') != sync_code() or b.get('restaurant_id') != restaurant_id():
        return {'success': '0', 'message': 'Unknown restaurant'}
    status, oid, orders = b.get('status', ''), (b.get('oid') or '').strip(), S['orders']
    answer = {'success': '1', 'restID': sync_code(), 'serverdatetime': now(), 'is_rabbit_mq_active': 1}
    if advance or status == ADVANCE:
        ids = set(b.get('p_id') or [])
        found = [o for o in orders if o.get('advanced_order') == 'Y' or o['id'] in ids]
    elif status == ACCEPTED:
        # Accepted and every later status, newest first. Only this list narrows to oid (the app merges
        # one order into it) and pages; the app replaces the other lists with what it gets.
        found = sorted((o for o in orders if int(o['status']) >= 1), key=lambda o: o['created'], reverse=True)
        if oid:
            found = [o for o in found if oid in (o['id'], o['client_order_id'])]
        else:
            page = int(b.get('page') or 1)
            more = len(found) > page * PAGE_SIZE
            found, answer['page'] = found[(page - 1) * PAGE_SIZE:page * PAGE_SIZE], page + 1 if more else 0
    else:
        found = [o for o in orders if o['status'] == status]
    if status != ACCEPTED:
        found = sorted(found, key=lambda o: o['created'])
    answer['OrderInfo'] = [order_out(o, rq.base) for o in found]
    return answer


def update_status(b, rq):
    o = order_of(b.get('orderID'))
    status = str(b.get('status', ''))
    if b.get('restID') != sync_code() or not o or not status.lstrip('-').isdigit():
        return {'success': '0', 'message': 'No order %s to update' % b.get('orderID')}
    o['status'] = status
    for key, field in (('minPrepTime', 'minimum_prep_time'), ('minDeliveryTime', 'minimum_delivery_time')):
        if b.get(key):
            o[field] = b[key]
    if status == REJECTED:
        o['cancel_reason'], o['cancel_by'] = b.get('cancelReason', ''), '0'  # "0": by the restaurant
    try:
        extra = json.loads(b.get('extraData') or '{}')
    except ValueError:
        extra = {}
    o['extra_data'].update(extra if isinstance(extra, dict) else {})
    if b.get('rider_name'):
        o['order_json'].setdefault('RiderInfo', {}).update(riderId=b.get('rider_id'), rider_name=b['rider_name'],
                                                           rider_phone_number=b.get('rider_phone'))
    record(o, 'update_order_status', status=status, itm_cl=b.get('itm_cl'), cancel_reason=b.get('cancelReason'))
    publish('order_update', {'type': '1', 'id': o['id'], 'status': status, 'oid': o['client_order_id']})
    return {'success': '1', 'status': status, 'orderID': o['id'],
            'message': 'Order %s %s' % (o['client_order_id'], STATUS_WORDS.get(status, 'is now in status ' + status))}


def swiggy_support(b, rq):
    o = order_of(b.get('orderID'))
    if b.get('restID') != sync_code() or not o:
        return {'success': '0', 'message': 'No order %s' % b.get('orderID')}
    record(o, 'support', reason=b.get('support_reason'))
    return {'success': '1', 'orderID': o['id'], 'message': 'Support asked for order %s' % o['client_order_id']}


def create_order(b, rq):
    if b.get('restID') != sync_code() or b.get('rest_id') != restaurant_id():
        return {'success': '0', 'message': 'Unknown restaurant'}
    invoiced = []
    for o in filter(None, map(order_of, b.get('order_ids') or [])):
        if o['order_invoice_id'] in ('', '0') and int(o['status']) >= 1:
            o['order_invoice_id'] = str(max([5000] + [int(x['order_invoice_id']) for x in S['orders']]) + 1)
            if o['status'] == ACCEPTED:
                o['status'] = '3'  # invoiced, as the app marks it
            invoiced.append(o['client_order_id'])
    if not invoiced:
        return {'success': '0', 'message': 'No accepted order without invoice among %s' % b.get('order_ids')}
    return {'success': '1', 'message': 'Invoice created for order %s' % ', '.join(invoiced)}


def riders(b, rq):
    if urlsplit(rq.path).path.rstrip('/').rsplit('/', 1)[-1] != restaurant_id() or b.get('restID') != sync_code():
        return {'success': '0', 'message': 'Unknown restaurant'}
    return {'success': '1', 'message': '%d riders' % len(S['riders']), 'data': S['riders']}


def mark_preparing(b, rq):
    o = order_of(b.get('order_id'))
    if not o:
        return {'status': 'failed', 'message': 'No order %s' % b.get('order_id')}
    o['order_json']['mark_preparing'] = '1'
    if b.get('prep_time'):
        o['minimum_prep_time'] = b['prep_time']
    record(o, 'mark_preparing', prep_time=b.get('prep_time'), delivery_time=b.get('delivery_time'))
    return {'status': 'success', 'message': 'Order %s is being prepared' % o['client_order_id']}


def additional_rider(b, rq):
    o = order_of(b.get('order_id'))
    if not o:
        return {'status': 'failed', 'message': 'No order %s' % b.get('order_id')}
    if o['order_json'].get('a_r_res'):
        return {'status': 'failed', 'message': 'An additional rider is already asked for order %s' % o['client_order_id']}
    o['order_json']['a_r_res'] = {'status': 'success', 'title': 'Additional rider requested'}
    record(o, 'additional_rider')
    return {'status': 'success', 'message': 'Additional rider requested for order %s' % o['client_order_id']}


def contact(b, rq):
    """The customer's masked number and PIN: Zomato's answer names them contactNumber and code."""
    o = order_of(b.get('order_id'))
    if not o:
        return {'status': 'failed', 'message': 'No order %s' % b.get('order_id')}
    number, pin = o['csm_encrypt_num'], o['pin']
    data = ({'contactNumber': number, 'code': pin, 'message': 'Give PIN %s if asked' % pin} if str(b.get('user_id')) == ZOMATO
            else {'number': number, 'pin': pin})
    return {'status': 'success', 'message': 'Customer contact of order %s' % o['client_order_id'], 'data': data}


def swiggy_instruction(b, rq):
    o = order_of(b.get('order_id'))
    if not o or b.get('action') not in ('1', '2'):
        return {'status': '1', 'message': 'No order %s or action %s' % (b.get('order_id'), b.get('action'))}
    o['order_json']['si_act'] = b['action']
    record(o, 'special_instruction', action=b['action'])
    return {'status': '0', 'message': 'Instruction %s' % ('accepted' if b['action'] == '1' else 'rejected'),
            'data': {'referenceId': 'SI-%s-%s' % (o['id'], len(o['log']))}}


def zomato_call_back(b, rq):
    asked = []
    for p in b.get('params') or []:
        o = order_of(p.get('ref_id'))
        if o:
            o['extra_data']['s_t'] = '1'
            record(o, 'call_back', type=p.get('type'), outlet_id=p.get('outlet_id'))
            asked.append(o['client_order_id'])
    if not asked:
        return {'status': 'failed', 'message': 'No such order'}
    return {'status': 'success', 'message': 'Call-back requested for order %s' % ', '.join(asked)}


def zomato_action(b, rq):
    o = order_of(b.get('order_id'))
    ins = o and o['extra_data'].get('instructions')
    if not ins:
        return {'status': 'failed', 'message': 'No instructions on order %s' % b.get('order_id')}
    for a in b.get('instructions') or []:
        listed = ins.get('ord') or [] if a.get('itmid') is None else (ins.get('itm') or {}).get(str(a['itmid']), [])
        for details in listed:
            if details.get('id') == a.get('id'):
                details['action'] = 1 if a.get('status') else 0
    record(o, 'instruction_action', instructions=b.get('instructions'))
    return {'status': 'success', 'message': 'Instructions of order %s answered' % o['client_order_id']}


def rider_temp_mask(b, rq):
    o = order_of(b.get('client_order_id'))
    if b.get('sync_code') != sync_code() or not o:
        missing = 'No order %s' % b.get('client_order_id')
        return {'success': '0', 'message': missing, 'tempError': '1', 'tempMessage': missing, 'maskError': '1', 'maskMessage': missing}
    record(o, 'rider_temp_mask', api_flag=b.get('api_flag'), rider=b.get('unique_rider_number'), is_mask=b.get('is_mask'),
           rbt=b.get('rbt'), high_temperature=b.get('unique_temperature_measured'))
    return {'success': '1', 'message': 'Rider details saved', 'tempError': '', 'tempMessage': 'Temperature saved',
            'maskError': '', 'maskMessage': 'Mask saved'}


def mark_out_of_stock(b, rq):
    o = order_of(b.get('pending_order_id')) or order_of(b.get('client_order_id'))
    items = b.get('items') or []
    if b.get('sync_code') != sync_code() or not o or not items:
        return {'error': 'No order %s or no items' % b.get('pending_order_id')}
    every = b.get('all_tp_outoff_stock') == '1'
    outlets = [x for x in S['outlets'] if every or x['user_id'] == str(b.get('menu_trigger_for'))]
    for outlet in outlets:
        for item in items:
            node = menu_node(outlet, item.get('item_id'))
            if node:
                set_menu_status(node, outlet, item.get('item_in_stock', '0'))
    record(o, 'mark_out_of_stock', items=[i.get('item_id') for i in items], all_platforms=every,
           reject_order=b.get('reject_order'), reason=b.get('reject_order_reason'))
    return {'error': '', 'message': '%d item(s) out of stock on %s' % (len(items), ', '.join(x['user_name'] for x in outlets))}


def fetch_masked_number(b, rq):
    o = order_of(b.get('pending_order_id')) or order_of(b.get('client_order_id'))
    if b.get('sync_code') != sync_code() or not o:
        return {'error': 'No order %s' % b.get('pending_order_id')}
    return {'error': '', 'mask_number_data': {'number': o['csm_encrypt_num'], 'pin': o['pin']}}


def contact_detail(b, rq):
    o = order_of(b.get('order_id'))
    if b.get('client_restaurant_id') != sync_code() or not o:
        return {'status': 'failed', 'message': 'No order %s' % b.get('order_id')}
    return {'status': 'success', 'message': 'Customer contact of order %s' % o['client_order_id'],
            'data': {'number': o['csm_encrypt_num'], 'pin': o['pin'], 'requestId': secrets.token_hex(6)}}


def sync_date(b, rq):
    if b.get('restaurant_id') != restaurant_id():
        return {'success': '0', 'message': 'No restaurant %s' % b.get('restaurant_id')}
    S['sync_date'] = b.get('sync_date')
    return {'success': '1', 'message': 'Synced on %s' % S['sync_date']}


def store_status(b, rq):
    if (b.get('data') or {}).get('restaurant_id') != restaurant_id():
        return {'code': '0', 'message': ''}
    off = [x['identifier'] for x in S['outlets'] if x['user_id'] == SWIGGY and outlet_status(x) == '0']
    return {'code': '1', 'message': 'Your Swiggy outlet %s is offline.' % ', '.join(off) if off else ''}


def online_store_status(b, rq):
    """Both check_online_store_status ("get") and update_online_store_status ("update")."""
    d = b.get('request_data') or {}
    outlet = outlet_of(d.get('serviceType'), d.get('id'))
    if b.get('petpoojaapp_client_res_id') != sync_code() or not outlet:
        return {'error': '1', 'message': 'No outlet %s' % d.get('id')}
    if d.get('requestType') == 'update':
        if d.get('outletDeliveryStatus') not in ('0', '1'):
            return {'error': '1', 'message': 'outletDeliveryStatus must be 0 or 1'}
        outlet.update(status=d['outletDeliveryStatus'], turn_on_time=None, reason=d.get('reason'))
    state = outlet_status(outlet)
    return {'error': '', 'message': '%s is %s' % (outlet['identifier'], 'on' if state == '1' else 'off'), 'outletDeliveryStatus': state}


def thirdparty_store_status(b, rq):
    try:
        d = json.loads(b.get('data') or '{}')
    except ValueError:
        d = {}
    d = d if isinstance(d, dict) else {}
    outlet = next((x for x in S['outlets'] if x['client_restaurant_id'] == d.get('client_restaurant_id')), None)
    if b.get('sync_code') != sync_code() or not outlet:
        return {'error': 'No outlet %s' % d.get('client_restaurant_id'), 'error_message': []}
    on = str(d.get('store_on_off', 0)) == '1'
    outlet.update(status='1' if on else '0', turn_on_time=None if on else d.get('turn_on_time'), reason=d.get('reason'))
    return {'error': '', 'error_message': []}


def update_pending_order(b, rq):
    updated = []
    for u in b.get('update_pending_data') or []:
        o = order_of(u.get('order_id'))
        if o:
            o['order_json']['mark_preparing'] = u.get('mark_preparing')
            record(o, 'update_pending_order', mark_preparing=u.get('mark_preparing'))
            updated.append(o['client_order_id'])
    return {'message': 'Updated order %s' % ', '.join(updated) if updated else 'No such order'}


def mapped_data(b, rq):
    if b.get('restID') != restaurant_id():
        return {'success': '0', 'message': 'No restaurant %s' % b.get('restID')}
    found = [outlet_out(x) for x in S['outlets'] if x['user_id'] in (b.get('userID') or [])]
    auto = [x['identifier'] for x in found if x['autoaccept'] not in ('', '0')]
    return {'success': '1', 'message': '%d outlet(s)' % len(found), 'mapped_data': found,
            'msg': 'Auto-accept is on for %s' % ', '.join(auto) if auto else ''}


def area_wise_item(b, rq):
    if b.get('restID') != restaurant_id() or b.get('areaID') not in S['items']:
        return {'success': '0', 'message': 'No area %s' % b.get('areaID')}
    return {'success': '1', 'message': '%d item(s)' % len(S['items'][b['areaID']]), 'items': [menu_out(i) for i in S['items'][b['areaID']]]}


def item_on_off(b, rq):
    """Zomato's form lists items with item_in_stock; Swiggy's lists items to enable and to disable."""
    outlet = outlet_of(b.get('menu_trigger_for'), b.get('mapped_id'))
    if b.get('sync_code') != sync_code() or not outlet:
        return {'error': 'No outlet %s' % b.get('mapped_id')}
    lines = b.get('items') or []
    if lines and 'item_id' in lines[0]:
        hours = (b.get('auto_turnon_time') or '').replace('hours', '')
        until = b.get('custom_date')
        if b.get('auto_turnon_time') != 'custom':
            until = (datetime.now() + timedelta(hours=int(hours))).strftime('%Y-%m-%d %H:%M') if hours.isdigit() else None
        changes = [(x.get('item_id'), x.get('item_in_stock'), None, until) for x in lines]
    else:
        changes = [(i, on, b.get('fromTime'), b.get('toTime')) for x in lines
                   for key, on in (('enable_item_arary', '1'), ('disable_item_arary', '0')) for i in x.get(key) or []]
    unknown = [i for i, *_ in changes if not menu_node(outlet, i)]
    if unknown:
        return {'error': 'No item %s on %s' % (', '.join(map(str, unknown)), outlet['user_name'])}
    for i, on, start, until in changes:
        set_menu_status(menu_node(outlet, i), outlet, on, start, until if on == '0' else None)
    if lines and 'item_id' in lines[0]:
        return {'error': ''}
    count = sum(on == '1' for _, on, *_ in changes)
    return {'error': '', 'items': [{'enable': str(count), 'disable': str(len(changes) - count), 'enable_error': '', 'disable_error': ''}]}


def addon_variation_toggle(b, rq):
    outlet = outlet_of(b.get('menu_trigger_for'), b.get('mapped_id'))
    node = outlet and menu_node(outlet, b.get('id'), within=b.get('item_id'))
    if b.get('sync_code') != sync_code() or not node or b.get('item_in_stock') not in ('0', '1'):
        return {'error': 'No variation or add-on %s under item %s' % (b.get('id'), b.get('item_id'))}
    set_menu_status(node, outlet, b['item_in_stock'])
    return {'error': ''}


def web_key(b, rq):
    """A key for the item page, issued for a well-formed request: the app's header and two AES texts."""
    def aes_text(text):  # base64 of whole AES blocks, as the app's AESUtils.encrypt gives; nothing is decrypted
        try:
            raw = base64.b64decode(''.join(str(text or '').split()), validate=True)
        except (binascii.Error, ValueError):
            return False
        return len(raw) > 0 and len(raw) % 16 == 0
    if rq.headers.get('x-app-client') != 'android-online-order' or not (aes_text(b.get('id')) and aes_text(b.get('code'))):
        return {'success': '0', 'message': 'Malformed web key request'}
    key = secrets.token_urlsafe(18)
    S['keys'].add(key)
    return {'success': '1', 'message': 'Web key issued', 'data': key}


# The stand-in's own calls.

def pos_map_code(b, rq):
    code = str(b.get('map_code') or '').strip()
    if not code:
        return {'success': '0', 'message': 'map_code is needed'}
    S['links'][code] = sync_code()
    return {'success': '1', 'message': 'Mapping code linked', 'map_code': code, 'sync_code': sync_code()}


def aggregator_order(b, rq):
    outlet = outlet_of(b.get('user_id', ''))
    lines = b.get('items') if isinstance(b.get('items'), list) else []
    if not outlet or not lines:
        return {'success': '0', 'message': 'user_id must name an aggregator with an outlet (%s) and items must be given'
                % ', '.join('%s %s' % (x['user_id'], x['user_name']) for x in S['outlets'])}
    bad = [x for x in lines if not isinstance(x, dict) or not menu_node(outlet, x.get('id'))
           or not str(x.get('quantity', 1)).isdigit() or int(x.get('quantity', 1)) < 1]
    if bad:
        return {'success': '0', 'message': 'Not on the %s menu or no quantity: %s' % (outlet['user_name'], json.dumps(bad))}
    n = max(int(o['id']) for o in S['orders']) + 1
    customer = b.get('customer') if isinstance(b.get('customer'), dict) else {'name': 'Customer'}
    created = datetime.now()
    o = complete({'id': str(n), 'client_order_id': '%s%d' % (outlet['user_name'][0], 10000 + n), 'user_id': outlet['user_id'],
                  'status': PENDING, 'created': created.strftime('%Y-%m-%dT%H:%M:%S'), 'advanced_order': 'N',
                  'csm_encrypt_num': '080%08d' % random.randrange(10 ** 8), 'pin': '%04d' % random.randrange(10 ** 4),
                  'order_json': {'Order': {'order_type': 'H', 'payment_type': 'ONLINE', 'enable_delivery': '1',
                                           'preorder_date': created.strftime('%Y-%m-%d'), 'preorder_time': created.strftime('%H:%M:%S'),
                                           **({'i_t': '10', 'd_t': '5'} if outlet['user_id'] != ZOMATO else {})},
                                 'allow_cancel': '1', 'Customer': customer,
                                 'OrderItem': [{'id': str(x['id']), 'quantity': x.get('quantity', 1)} for x in lines]}})
    S['orders'].append(o)
    published = publish('pending_order', {'oid': o['client_order_id'], 'is_update': 0, 'is_walker': 0,
                                          'is_auto_accept_on': int(outlet['autoaccept'] != '0'),
                                          'urgent_order': int(str(b.get('urgent_order')) == '1')}, new_order=1)
    return {'success': '1', 'message': 'Order %s added' % o['client_order_id'], 'id': o['id'],
            'client_order_id': o['client_order_id'], 'published': published}


# The paths that the app's GlobalConstants build, and the stand-in's own.
POSTS = {
    '/petpooja_order_version/': version,
    '/verify_petpooja_order/': meta_data,
    '/sync/syncs/check_mapped_code': check_mapped_code,
    '/aws/login_user/': login,
    '/check_ebill_services/': ebill,
    '/aws/get_petpooja_order/': order_list,
    '/aws/get_advance_order/': lambda b, rq: order_list(b, rq, advance=True),
    '/orders/update_order_status/': update_status,
    '/swiggy_partner_support/': swiggy_support,
    '/create_order/': create_order,
    '/aws/zomato_preparing_order/': mark_preparing,
    '/aws/additional_rider_request/': additional_rider,
    '/aws/zomato_get_contact_details/': contact,
    '/aws/swiggy_special_inst_req_action/': swiggy_instruction,
    '/aws/zomato_instruction/': zomato_call_back,
    '/aws/zomato_action/': zomato_action,
    '/online/zomato_rider_temp_mask/': rider_temp_mask,
    '/mark_out_of_stock/': mark_out_of_stock,
    '/fetch_masked_number/': fetch_masked_number,
    '/contact_detail/': contact_detail,
    '/aws/sync_date/': sync_date,
    '/aws/store_status/': store_status,
    '/aws/check_online_store_status/': online_store_status,
    '/aws/update_online_store_status/': online_store_status,
    '/aws/update_pending_order/': update_pending_order,
    '/billing/menus/thirdparty_store_status/2': thirdparty_store_status,
    '/mapped_data/': mapped_data,
    '/area_wise_item/': area_wise_item,
    '/billing/items/pos_item_onoff/3': item_on_off,
    '/online/syncs/pos_addon_variation_toggle/3': addon_variation_toggle,
    '/get_web_key/': web_key,
    '/pos/map_code': pos_map_code,
    '/aggregator/order': aggregator_order,
}


def item_page(q):
    """The item ON/OFF page, for a key that get_web_key issued. With the write rights the app adds (i for items,
    s for stores), a link switches an outlet's item (outlet and item) or the outlet itself (outlet alone)."""
    if q.get('key') not in S['keys']:
        return 403, '<p>This page needs a key from get_web_key.</p>', None
    rights = {k: q.get(k, '') for k in ('key', 'i', 's', 'u_name')}
    outlet = next((x for x in S['outlets'] if x['id'] == q.get('outlet')), None)
    if outlet:
        node = menu_node(outlet, q['item']) if 'item' in q else None
        if node and q.get('i') == '1':
            set_menu_status(node, outlet, '0' if menu_on(node, outlet) else '1')
        elif 'item' not in q and q.get('s') == '1':
            outlet.update(status='0' if outlet_status(outlet) == '1' else '1', turn_on_time=None)
        return 303, '', '?' + urlencode(rights)
    esc, rows = html.escape, []
    for x in S['outlets']:
        on = outlet_status(x) == '1'
        link = lambda extra, word: ' <a href="?%s">%s</a>' % (esc(urlencode(dict(rights, outlet=x['id'], **extra))), word)
        rows.append('<h3>%s: %s, %s%s</h3><ul>' % (esc(x['user_name']), esc(x['identifier']), 'on' if on else 'off',
                                                    link({}, 'Turn ' + ('off' if on else 'on')) if q.get('s') == '1' else ''))
        for item in S['items'].get(x['restaurant_area_id'], []):
            item_on = menu_on(item, x)
            rows.append('<li>%s (%s): %s%s</li>' % (esc(item['name']), esc(item['price']), 'on' if item_on else 'off',
                                                    link({'item': item['id']}, 'Turn ' + ('off' if item_on else 'on')) if q.get('i') == '1' else ''))
        rows.append('</ul>')
    page = '<!doctype html><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>Item ON/OFF</title>' \
           '<h2>%s</h2><p>%s</p>%s' % (esc(S['restaurant']['details']['restaurantname']), esc(q.get('u_name', '')), ''.join(rows))
    return 200, page, None


class Handler(BaseHTTPRequestHandler):
    @property
    def base(self):
        return 'http://' + (self.headers.get('Host') or '%s:%d' % (HOST, PORT))

    def answer(self, code, body, kind='application/json', location=None):
        data = body if isinstance(body, bytes) else (json.dumps(body) if kind == 'application/json' else body).encode()
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        if location:
            self.send_header('Location', location)
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        path = urlsplit(self.path).path
        call = POSTS.get(path) or (riders if path.startswith('/rider_details/') else None)
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8', 'replace')
        try:
            if (self.headers.get('Content-Type') or '').startswith('application/x-www-form-urlencoded'):
                body = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
            else:
                body = json.loads(raw) if raw.strip() else {}
        except ValueError:
            body = None
        if call is None:
            return self.answer(404, {'success': '0', 'message': 'No call at %s' % path})
        if not isinstance(body, dict):
            return self.answer(400, {'success': '0', 'message': 'The body is neither a JSON object nor a form'})
        with LOCK:
            result = call(body, self)
        self.answer(200, result)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith('/files/'):
            name = os.path.basename(url.path)
            path = os.path.join(HERE, 'files', name)
            if not name or not os.path.isfile(path):
                return self.answer(404, {'success': '0', 'message': 'No file %s' % name})
            with open(path, 'rb') as f:
                kinds = {'.png': 'image/png', '.apk': 'application/vnd.android.package-archive'}
                return self.answer(200, f.read(), kinds.get(os.path.splitext(name)[1], 'application/octet-stream'))
        if url.path == '/web/item_on_off':
            with LOCK:
                code, page, location = item_page({k: v[0] for k, v in parse_qs(url.query).items()})
            return self.answer(code, page, 'text/html; charset=utf-8', location)
        self.answer(404, {'success': '0', 'message': 'No page at %s' % url.path})


def main():
    global HOST
    parser = argparse.ArgumentParser(description='Backend stand-in for the app (see the top of this file).')
    parser.add_argument('--host', default=os.environ.get('MITARIO_SERVER_HOST', '127.0.0.1'),
                        help='address to listen on and of the broker (default: $MITARIO_SERVER_HOST or 127.0.0.1)')
    HOST = parser.parse_args().host
    load()
    server = ThreadingHTTPServer((HOST, PORT), Handler)
    print('backend stand-in on http://%s:%d; publishes to mosquitto at %s:%d on topic %s'
          % (HOST, PORT, HOST, BROKER_PORT, sync_code()), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
