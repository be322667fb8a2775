/*
 * Stand-in for the design renderer (see bridge.html): Gartetro.Bridge as the app calls it.
 * A design (or, on a card, each pane of it) holds "blocks" [{key, text, entity, style}], the
 * "photo_placement_a|b|c" of its filled photo slots and "media" ["a", ...], the slots it has.
 * A design without blocks gets one per event entity (applyEntities) or one for its "text".
 */
var Gartetro = window.Gartetro || {};
(function () {
    var W = 320, H = 448, SLOT = {x: 40, y: 24, width: 240, height: 160};
    var STYLE = {fontFamily: 'simple-serif', fontSize: 24, fontColor: '#333333', textAlign: 'center',
        verticalAlign: 'center', marginTop: 0, verticalOffset: 0, lineHeight: 0, letterSpacing: 0};
    var COLORS = ['#333333', '#C2185B', '#5E35B1', '#2E7D32', '#FFFFFF'];
    var PANES = window.GARTETRO_CARD_PANES;
    var model = {}, mode = 'show', pane = 'front', selected = null, lastKey = 0;

    function post(message) {
        if (window.gartetroAndroidInterface) {
            gartetroAndroidInterface.postMessage(JSON.stringify(message));
        }
    }
    function side() {
        return PANES ? (model[PANES[pane]] = model[PANES[pane]] || {}) : model;
    }
    function blocks(s) {
        s = s || side();
        if (!s.blocks) {
            s.blocks = s.text ? [newBlock(s.text)] : [];
        }
        return s.blocks;
    }
    function newBlock(text, entity) {
        return {key: 'b' + (++lastKey), text: text, entity: entity, style: JSON.parse(JSON.stringify(STYLE))};
    }
    function block() {
        return blocks().filter(function (b) { return b.key === selected; })[0];
    }
    function rectOf(i) {
        var top = (side().media || []).length ? SLOT.y + SLOT.height + 16 : 24;
        return {x: 16, y: top + i * 48, width: W - 32, height: 40};
    }
    function paneLayout(s) {
        var l = {geometry: {x: 0, y: 0, width: W, height: H}, message: rectOf(0)};
        (s.media || []).forEach(function (slot, i) {
            l['media' + slot.toUpperCase()] = {x: SLOT.x, y: SLOT.y + i * 8, width: SLOT.width, height: SLOT.height};
        });
        return l;
    }
    function state() {
        var b = block(), i = blocks().indexOf(b);
        return {blockKey: b ? b.key : null, style: b ? b.style : STYLE, overflow: false, mode: mode,
            currentText: {text: b ? b.text : '', entityRanges: []}, colors: COLORS, focusRect: b ? rectOf(i) : null};
    }
    function changed() {
        draw();
        post({type: 'BRIDGE_STATE_CHANGE', state: state()});
    }
    function select(b) {
        selected = b ? b.key : null;
        changed();
    }
    function setStyle(name, value) {
        var b = block();
        if (b) {
            b.style[name] = value;
            changed();
        }
    }
    function step(name, by) {
        var b = block();
        if (b) {
            setStyle(name, (b.style[name] || 0) + by);
        }
    }
    function move(by) {
        var list = blocks(), i = list.indexOf(block()) + by;
        if (i >= 0 && i < list.length) {
            select(list[i]);
        }
    }
    function draw() {
        var app = document.getElementById('app'), editing = mode !== 'show';
        app.innerHTML = '';
        (side().media || []).forEach(function (slot) {
            var rect = paneLayout(side())['media' + slot.toUpperCase()], p = side()['photo_placement_' + slot];
            var div = box(app, 'media', rect);
            if (p && p.photo) {
                div.style.backgroundImage = 'url("' + p.photo.image_url + '")';
            }
            div.onclick = editing ? function () { post({type: 'BRIDGE_PHOTO_EDIT', slotId: 'media' + slot.toUpperCase(), filled: !!p}); } : null;
        });
        blocks().forEach(function (b, i) {
            var div = box(app, 'block' + (b.key === selected && editing ? ' selected' : ''), rectOf(i));
            div.textContent = b.text;
            div.style.font = b.style.fontSize + 'px ' + b.style.fontFamily + ', serif';
            div.style.color = b.style.fontColor;
            div.style.textAlign = b.style.textAlign;
            div.style.marginTop = b.style.marginTop + 'px';
            div.onclick = editing ? function () {
                if (b.key === selected) {
                    post({type: 'BRIDGE_BLOCK_RESELECT', blockKey: b.key});
                } else {
                    select(b);
                }
            } : null;
        });
    }
    function box(parent, className, rect) {
        var div = document.createElement('div');
        div.className = className;
        div.style.left = rect.x + 'px';
        div.style.top = rect.y + 'px';
        div.style.width = rect.width + 'px';
        div.style.height = rect.height + 'px';
        parent.appendChild(div);
        return div;
    }

    Gartetro.Bridge = {
        setAssetHost: function () {},
        loadDesign: function (design) {
            if (!design || typeof design !== 'object') {
                post({type: 'BRIDGE_ERROR', message: 'The design is not a JSON object'});
                return;
            }
            model = design;
            selected = null;
            post({type: 'BRIDGE_LOADED'});
        },
        setDesignMode: function (m) { mode = m; draw(); },
        setPane: function (name) { pane = name; selected = null; changed(); },
        render: draw,
        getDesignModel: function () { return model; },
        getDesignLayout: function () {
            if (!PANES) {
                return paneLayout(model);
            }
            var layout = {};
            Object.keys(PANES).forEach(function (name) {
                if (name === 'front' || model[PANES[name]]) {
                    layout[name] = paneLayout(model[PANES[name]] || {});
                }
            });
            return layout;
        },
        applyEntities: function (entities) {
            var list = blocks();
            entities.forEach(function (e) {
                var b = list.filter(function (x) { return x.entity === e.type; })[0];
                if (b) {
                    b.text = e.text;
                } else {
                    list.push(newBlock(e.text, e.type));
                }
            });
            draw();
        },
        selectBlockInitial: function () { select(blocks()[0]); },
        selectBlockByKey: function (key) { select(blocks().filter(function (b) { return b.key === key; })[0]); },
        selectBlockNext: function () { move(1); },
        selectBlockPrevious: function () { move(-1); },
        insertBlock: function () {
            var b = newBlock('Your text');
            blocks().push(b);
            select(b);
        },
        setText: function (text) {
            var b = block();
            if (b) {
                b.text = text.text;
                changed();
            }
        },
        setBlockFontFamily: function (id) { setStyle('fontFamily', id); },
        setBlockFontColor: function (color) { setStyle('fontColor', color); },
        setBlockTextAlign: function (align) { setStyle('textAlign', align); },
        incrementBlockFontSize: function (n) { step('fontSize', n); },
        decrementBlockFontSize: function (n) { step('fontSize', -n); },
        incrementBlockMarginTop: function (n) { step('marginTop', n); },
        decrementBlockMarginTop: function (n) { step('marginTop', -n); },
        incrementBlockLineHeight: function () { step('lineHeight', 1); },
        decrementBlockLineHeight: function () { step('lineHeight', -1); },
        setPhoto: function (slotId, photo, rect) {
            var slot = slotId.replace('media', '').toLowerCase();
            side()['photo_placement_' + slot] = photo && {slot_id: slot, image_id: photo.image_id,
                image_type: photo.image_type, image_size: photo.image_size, x: rect.x, y: rect.y,
                image_width: rect.width, image_height: rect.height, zoom: 1, photo: photo};
            draw();
        },
        getPhoto: function (slotId) {
            var p = side()['photo_placement_' + slotId.replace('media', '').toLowerCase()];
            return {photo: p ? p.photo : null};
        }
    };
})();
